// Stand-in for the unserved androidx.databinding runtime: the app's merged mapper (generated at build time there).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The app module's mapper, found by name as the generated merged mapper would name it. */
    static final String APP_MAPPER = "com.lanreto.livechat.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding mapper " + APP_MAPPER, e);
        }
    }
}
