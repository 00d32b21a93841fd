/*
 * Plain mutable holder pairing a byte array with a long position and an int flag.
 */
package media;

public final class Chunk {
    public long position;
    public byte[] bytes;
    public int flag;
}
