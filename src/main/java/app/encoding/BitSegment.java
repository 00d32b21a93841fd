/*
 * An abstract piece of a bit-stream encoder. Segments form a chain through previous, and each
 * subclass writes its own bits into the shared BitArray.
 */
package app.encoding;

import app.bitset.BitArray;

/** One segment of an encoded bit stream; each segment links to the one before it. */
public abstract class BitSegment {

    public final BitSegment previous;

    protected BitSegment(BitSegment previous) {
        // Set once, so the chain can be walked only backward, from the newest segment to the
        // oldest.
        this.previous = previous;
    }

    /** Appends this segment's bits for the given input to the result. */
    public abstract void appendTo(BitArray result, byte[] val);
}
