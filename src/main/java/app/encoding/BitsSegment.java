/*
 * Holds one fixed-width bit field and writes its low bits to the output. The byte array argument
 * is ignored.
 */
package app.encoding;

import app.bitset.BitArray;

/** Segment which contains field of size {@code width}. */
public final class BitsSegment extends BitSegment {

    public final short value;
    public final short width;

    public BitsSegment(BitSegment parent, int value, int width) {
        super(parent);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void appendTo(BitArray result, byte[] val) {
        result.appendBits(value, width);
    }

    @Override
    public final String toString() {
        // The extra high bit keeps leading zeros. For example, value 5 and width 4 give 16|5 =
        // 10101, and dropping the first character leaves <0101>.
        return '<'
                + Integer.toBinaryString((1 << width) | (value & ((1 << width) - 1)) | (1 << width))
                        .substring(1)
                + '>';
    }
}
