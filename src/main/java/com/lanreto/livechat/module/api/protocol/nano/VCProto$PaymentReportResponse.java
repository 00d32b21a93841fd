/*
 * Carries only a result code, protobuf nano field 1, as the reply to a payment report. When field
 * 1 is absent from the input, the code stays 0.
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

public final class VCProto$PaymentReportResponse extends ParcelableMessageNano {
    /**
     * Lets the message pass through an Android Parcel, with instances rebuilt from their protobuf
     * bytes.
     */
    public static final Parcelable.Creator<VCProto$PaymentReportResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentReportResponse.class);
    public int resultCode;

    public VCProto$PaymentReportResponse() {
        this.resultCode = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Field 1 is always counted: 2 bytes for codes 0 to 127, and 11 for a negative code,
        // because negative int32 values use a 10-byte varint.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Any tag other than 8 is skipped as an unknown field.
                if (tag == 8) {
                    this.resultCode = input.readInt32();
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
        // The code is written even when it is 0, matching the size count.
        output.writeInt32(1, this.resultCode);
        super.writeTo(output);
    }
}
