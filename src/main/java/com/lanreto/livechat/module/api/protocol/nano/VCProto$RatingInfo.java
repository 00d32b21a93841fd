/*
 * Carries rating, ratingCount and ratingLevel as protobuf nano int32 fields 1 to 3 and moves them
 * to and from the wire. writeTo emits fields in number order, and its choices must match
 * computeSerializedSize: the first two fields are always written, and ratingLevel only when it is
 * non-zero. mergeFrom consumes tags until the input ends, so reading into a used instance keeps
 * any field that is absent from the input.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RatingInfo extends ParcelableMessageNano {
    public static final Creator<VCProto$RatingInfo> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$RatingInfo.class);
    public int rating = 0;
    public int ratingCount = 0;
    public int ratingLevel = 0;

    public VCProto$RatingInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Both rating and ratingCount are always counted. With rating 5 and ratingCount 0, each
        // adds two bytes: one tag byte plus a one-byte varint.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.rating) + CodedOutputByteBufferNano.computeInt32Size(2, this.ratingCount);
        int i = this.ratingLevel;
        return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, i) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.rating = input.readInt32();
                } else if (tag == 16) {
                    this.ratingCount = input.readInt32();
                } else if (tag == 24) {
                    // Tag 24 is field 3 as a varint (3 << 3 = 24). A zero read here leaves
                    // ratingLevel at zero, which writeTo then omits.
                    this.ratingLevel = input.readInt32();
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
        output.writeInt32(1, this.rating);
        output.writeInt32(2, this.ratingCount);
        int i = this.ratingLevel;
        // Zero is the default, so leaving it out loses nothing for a reader that starts from a
        // fresh instance.
        if (i != 0) {
            output.writeInt32(3, i);
        }
        super.writeTo(output);
    }
}
