/*
 * Encodes and decodes a reply holding one int code as field 1 in the protobuf nano wire format;
 * the code is always written, even when 0.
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

public final class VCProto$LiveRatingResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LiveRatingResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LiveRatingResponse.class);
    public int code;

    @Override
    public final int computeSerializedSize() {
        // The superclass part plus tag and varint for code: 0 costs 2 bytes, while a negative
        // int32 costs 11 because it is encoded as a 10-byte varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int i = input.readTag();
            if (i == 0) {
                return this;
            }
            // 8 is field 1 with the varint wire type; the last occurrence wins.
            if (i == 8) {
                this.code = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.code);
        super.writeTo(output);
    }

    public VCProto$LiveRatingResponse() {
        this.code = 0;
        // -1 means no serialized size has been cached yet.
        this.cachedSize = -1;
    }
}
