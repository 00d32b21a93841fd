/*
 * Holds two int coordinates, top and left, both -1 until assigned.
 */
package media;

public final class Point {
    public int top = -1;
    public int left = -1;
}
