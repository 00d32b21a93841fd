/*
 * Represents a gift id with a count as a two-field protocol buffer message that can be put in an
 * Android Parcel. The id is sized and written on every call, while count is left out when it is 0,
 * and the size method and writeTo test that with the same condition. A count missing from the wire
 * leaves whatever the instance already held, which is 0 for a new one.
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

public final class VCProto$SentGift extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$SentGift> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$SentGift.class);
    public static volatile VCProto$SentGift[] _emptyArray;
    public int count;
    public String giftId;

    public VCProto$SentGift() {
        this.giftId = "";
        this.count = 0;
        // No serialized size is cached yet.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.giftId);
        // A count of 1 adds 2 bytes (tag and one varint byte), and 0 adds nothing, matching
        // writeTo.
        return this.count != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.count) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 10 is field 1 length-delimited and 16 is field 2 as a varint, (2 << 3) | 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.giftId = input.readString();
                    continue;
                case 16:
                    this.count = input.readInt32();
                    continue;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.giftId);
        // Skipped at zero, so a reader cannot tell a zero count from an absent one.
        if (this.count != 0) {
            output.writeInt32(2, this.count);
        }
        super.writeTo(output);
    }
}
