/*
 * Wraps one int32 rating as protobuf nano field 1, which is always written even when zero. The
 * size, write and merge steps mirror each other. mergeFrom reads until the input ends, keeps the
 * last rating seen and skips unknown fields.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RatingResponse extends ParcelableMessageNano {
    public static final Creator<VCProto$RatingResponse> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$RatingResponse.class);
    public int rating = 0;

    public VCProto$RatingResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The result is always at least two bytes: one tag byte plus a varint. A negative rating
        // takes ten value bytes, because int32 is sign-extended to 64 bits on the wire.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.rating);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.rating = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // Stops at a tag the skipper refuses and returns the fields read so far.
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
        super.writeTo(output);
    }
}
