/*
 * Guards internal assumptions: check throws IllegalStateException carrying the where label
 * whenever its condition is false.
 */
package checks;

/**
 * Internal consistency checks: a failed check throws, naming where it failed.
 */
public final class Assertions {

    private Assertions() {
    }

    public static void check(String where, boolean condition) {
        if (!condition) {
            throw new IllegalStateException("Check failed: " + where);
        }
    }
}
