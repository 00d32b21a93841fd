/*
 * Carries a single int32 result code as protobuf field 1. Sizing, parsing and writing all handle
 * just that field, and CREATOR supports Parcel transport.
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

public final class VCProto$WebrtcLogCollectionResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WebrtcLogCollectionResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$WebrtcLogCollectionResponse>(VCProto$WebrtcLogCollectionResponse.class);
    public int resultCode = 0;

    public VCProto$WebrtcLogCollectionResponse() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // resultCode is counted even when 0, which matches writeTo: a zero result takes 2 bytes,
        // the tag plus a one-byte varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type. Any other tag is skipped when the helper can
            // skip it.
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        super.writeTo(codedOutputByteBufferNano);
    }
}
