/*
 * Mutable record of cursor-like state: mark, delay and offset start at zero and position at -1,
 * alongside a label, a char buffer, a list and a Point.
 */
package media;

import java.util.ArrayList;

public final class Cursor2 {
    public boolean active;
    public long mark=0;
    public long delay=0;
    public int index;
    public int position=-1;
    public long offset=0;
    public boolean paused;
    public int flags;
    public long size;
    public String label;
    public char[] buffer;
    public ArrayList items;
    public Point rect;
}
