/*
 * Copies length bytes from the input, beginning at start, into the bit output as 8 bits each,
 * preceded by 5-bit length headers. Length 0 writes nothing. toString shows the inclusive index
 * range, for example start 3 and length 4 give <3::6>.
 */
package app.encoding;

import app.bitset.BitArray;

/** Segment which contains 8-bit-long fields. */
public final class RangeSegment extends BitSegment {

    public final short start;
    public final short length;

    public RangeSegment(BitSegment parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void appendTo(BitArray result, byte[] val) {
        for (int i = 0; i < length; ++i) {
            // A length header precedes the first byte, and byte 31 again for runs of at most 62 bytes.
            if (i == 0 || (i == 31 && length <= 62)) {
                result.appendBits(0x1F, 5);
                // Length 40 writes 31 then 31 before byte 0, and 31 then 9 before byte 31. Length
                // 70 writes 31 then 39 in 16 bits once, with no second header.
                if (length > 62) {
                    result.appendBits((length - 31), 16);
                } else if (i == 0) {
                    result.appendBits(Math.min(length, 0x1F), 5);
                } else {
                    result.appendBits((length - 31), 5);
                }
            }
            result.appendBits(val[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        return '<' + Short.toString(start) + "::" + Integer.toString(start + length - 1) + '>';
    }
}
