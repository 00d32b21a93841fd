package androidx.appcompat.widget;

/**
 * The app's string join helper.
 */
public final class k_2 {
    private k_2() {
    }

    public static String d(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
