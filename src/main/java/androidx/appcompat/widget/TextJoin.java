/*
 * One static helper that appends two strings to the caller's builder, changing it in place, and
 * returns the builder's whole content.
 */
package androidx.appcompat.widget;

/**
 * The app's string join helper.
 */
public final class TextJoin {
    private TextJoin() {
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
