/*
 * Carries a single int32 result code for the add-friend call and converts it to and from protobuf
 * wire format, with Parcel support through CREATOR.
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

public final class VeegoProto$AddFriendResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$AddFriendResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$AddFriendResponse.class);
    public int resultCode = 0;

    public VeegoProto$AddFriendResponse() {
        // A negative cached size tells getCachedSize to compute the size on first use.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // resultCode is always counted, even at 0. It costs one tag byte plus its varint: 2 bytes
        // for 0, or 11 for a negative value, since negative int32 values are encoded as ten-byte
        // varints.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1 << 3 | 0). Any other tag is skipped, and a false
            // return from parseUnknownField stops the parse.
            if (readTag != 8) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.resultCode = codedInputByteBufferNano.readInt32();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        super.writeTo(codedOutputByteBufferNano);
    }
}
