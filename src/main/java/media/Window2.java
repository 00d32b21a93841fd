/*
 * Holds start, end and limit longs plus an int state, all -1 until assigned.
 */
package media;

public final class Window2 {

    public long start = -1;
    public long end = -1;
    public long limit = -1;

    public int state=-1;
}
