/*
 * Mutable holder of lower, upper and base long values plus an int count.
 */
package media;

public final class Range {
    public long lower;
    public long upper;
    public long base;
    public int count;

}
