// Stand-in for the reflection helper used on the Amplitude client (not served here): finds a declared field up the class chain and opens it.
package amplitudeclient;

import java.lang.reflect.Field;

public final class AmplitudeReflection {
    private AmplitudeReflection() {
    }

    public static Field field(Object target, String name) throws NoSuchFieldException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
