/*
 * Plain holder of integer y and x values with a long timestamp.
 */
package media;

public final class Sample {
    public int y;
    public int x;
    public long timestamp;
}
