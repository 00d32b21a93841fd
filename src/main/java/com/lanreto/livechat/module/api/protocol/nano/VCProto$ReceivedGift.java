/*
 * Serializes a gift entry in protobuf nano form. giftId is always written, and count only when it
 * is non-zero. computeSerializedSize and writeTo follow the same rule, so the reserved size
 * matches the output. mergeFrom reads tags until the input ends and skips unknown ones.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Gift entry with giftId (field 1) and count (field 2). _emptyArray holds a shared
 * zero-length array for repeated fields of this type.
 */
public final class VCProto$ReceivedGift extends ParcelableMessageNano {
    public static volatile VCProto$ReceivedGift[] _emptyArray;
    public static final Creator<VCProto$ReceivedGift> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$ReceivedGift.class);
    public int count = 0;
    public String giftId = "";

    public VCProto$ReceivedGift() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // giftId is sized even when empty, at one tag byte plus one length byte. For example,
        // "rose" gives 1 + 1 + 4 = 6 bytes.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.giftId);
        int i = this.count;
        return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). A later occurrence
                    // replaces the string.
                    this.giftId = input.readString();
                } else if (tag == 16) {
                    // Tag 16 is field 2 as a varint. An explicit zero read here is later dropped
                    // by writeTo.
                    this.count = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.giftId);
        int i = this.count;
        // Zero is omitted, and a reader starting from a fresh instance gets count 0 anyway.
        if (i != 0) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }
}
