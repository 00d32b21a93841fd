/*
 * Growable bit sequence packed 32 bits per int, filling each word from its lowest bit up. The
 * class adds bits only at the end, through append or appendBits, and both call ensureCapacity
 * before writing. Bits are read back by index with get. The backing array and size are public, and
 * the two-argument constructor keeps the array it is given rather than copying it.
 */
package app.bitset;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    public int[] bits;
    public int size;

    /**
     * Starts empty with one word, which holds 32 bits before the first growth.
     */
    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public final void append(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] iArr = this.bits;
            int i = this.size;
            int i2 = i / 32;
            // Bit i lives in word i/32 at position i mod 32; for i=37 that is word 1 with mask
            // 1<<5.
            iArr[i2] = iArr[i2] | (1 << (i & 31));
        }
        this.size++;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        while (numBits > 0) {
            boolean z = true;
            // Takes bits most significant first: value 6 with numBits 3 appends 1, 1, 0.
            if (((value >> (numBits - 1)) & 1) != 1) {
                z = false;
            }
            append(z);
            numBits--;
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new BitArray(this.bits.clone(), this.size);
    }

    public final void ensureCapacity(int size) {
        if (size > this.bits.length << 5) {
            // Rounds up to whole words, so a size of 33 gives 2 words, and the old words are
            // copied into the start.
            int[] newBits = new int[(size + 31) / 32];
            int[] iArr = this.bits;
            System.arraycopy(iArr, 0, newBits, 0, iArr.length);
            this.bits = newBits;
        }
    }

    public final boolean get(int i) {
        return (this.bits[i / 32] & (1 << (i & 31))) != 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof BitArray) {
            BitArray bitArray = (BitArray) obj;
            return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.size;
        StringBuilder sb = new StringBuilder((i / 8) + i + 1);
        for (int i2 = 0; i2 < this.size; i2++) {
            if ((i2 & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i2) ? 'X' : '.');
        }
        return sb.toString();
    }
}
