/*
 * Carries only an int32 result code answering the drifting-bottle story request, converting it to
 * and from protobuf wire format, with Parcel support through CREATOR.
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

public final class VeegoProto$DriftingBottleStoryResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$DriftingBottleStoryResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$DriftingBottleStoryResponse.class);
    public int resultCode = 0;

    public VeegoProto$DriftingBottleStoryResponse() {
        // A negative cached size marks the size as not yet computed.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // The field is always counted, so even a zero code adds 2 bytes: tag 8 and a one-byte
        // varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Only tag 8 (field 1, varint) is read. Any other tag is skipped, and a false result
            // from parseUnknownField ends the parse.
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
        // The code is written even when 0, matching the unconditional count in
        // computeSerializedSize.
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        super.writeTo(codedOutputByteBufferNano);
    }
}
