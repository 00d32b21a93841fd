/*
 * Holds a fixed-size byte array, typed as Object, plus a read/write position that starts at zero.
 */
package codec;

/****************************************
 * Implementaci√≥n de codec
 ****************************************/
public final class ByteBuffer2
{
    public final Object data;
    public int position;

    public ByteBuffer2(int size)
    {
        data = new byte[size];
        position = 0;
    }
}
