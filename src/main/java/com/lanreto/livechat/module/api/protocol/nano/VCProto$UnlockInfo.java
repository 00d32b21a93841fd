/*
 * Reads and writes the unlocked id list as protobuf field 1 of type int32. Writing always uses the
 * unpacked form, one tag per value, and computeSerializedSize counts bytes the same way. Reading
 * accepts both unpacked (tag 8) and packed (tag 10) input and appends to any ids already present,
 * so merging twice concatenates the lists.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * The sticker category ids unlocked for an account (repeated field 1), carried in AccountInfo.
 */
public final class VCProto$UnlockInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$UnlockInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UnlockInfo.class);
    /**
     * The shared empty array means nothing is written until ids are set; null is treated the same
     * way.
     */
    public int[] unlockedIds = WireFormatNano.EMPTY_INT_ARRAY;

    public VCProto$UnlockInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.unlockedIds != null && this.unlockedIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.unlockedIds.length; i++) {
                // Each value costs its varint size, and a negative int32 takes 10 bytes; the ids 5
                // and 300 need 1 + 2 data bytes plus 2 tag bytes, 5 in all.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.unlockedIds[i]);
            }
            // Written unpacked: one one-byte tag (8) per value.
            size += dataSize + this.unlockedIds.length;
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with wire type 0 (1 << 3 | 0); 10 below is the same field with wire
            // type 2.
            if (tag == 8) {
                // Counts this value and the run of tag-8 values after it without consuming them,
                // so a list already holding 2 ids plus 3 on the wire grows to 5.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int i = this.unlockedIds == null ? 0 : this.unlockedIds.length;
                int[] newArray = new int[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.unlockedIds, 0, newArray, 0, i);
                }
                // Every value but the last is followed by its repeated tag, which is read here;
                // the tag after the last value is left for the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readInt32();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readInt32();
                this.unlockedIds = newArray;
            } else if (tag == 10) {
                // Packed form of the same field.
                int limit = input.pushLimit(input.readRawVarint32());
                int arrayLength = 0;
                int startPos = input.getPosition();
                // The first pass only counts values up to the limit; after the rewind, a second
                // pass stores them.
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt32();
                    arrayLength++;
                }
                input.rewindToPosition(startPos);
                int i = this.unlockedIds == null ? 0 : this.unlockedIds.length;
                int[] newArray = new int[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.unlockedIds, 0, newArray, 0, i);
                }
                while (i < newArray.length) {
                    newArray[i] = input.readInt32();
                    i++;
                }
                this.unlockedIds = newArray;
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.unlockedIds != null && this.unlockedIds.length > 0) {
            for (int i = 0; i < this.unlockedIds.length; i++) {
                output.writeInt32(1, this.unlockedIds[i]);
            }
        }
        super.writeTo(output);
    }
}
