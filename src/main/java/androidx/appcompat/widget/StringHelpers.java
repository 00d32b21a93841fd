/*
 * Stateless string concatenation helpers plus one integer formula; the private constructor keeps
 * the class from being instantiated.
 */
package androidx.appcompat.widget;

/**
 * The app's small static helpers: string joins and a hash map's capacity.
 */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** value * numerator / denominator + extra, e.g. mulDivAdd(12, 4, 3, 1) = 17 (a capacity for 12 at load 0.75). */
    public static int mulDivAdd(int value, int numerator, int denominator, int extra) {
        // The multiplication happens before the truncating division: mulDivAdd(10, 4, 3, 1) = 40 /
        // 3 + 1 = 13 + 1 = 14.
        return value * numerator / denominator + extra;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The caller's builder is changed in place, and whatever it already held stays at the front of
     * the result.
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
