/*
 * Carries the result and status codes returned for an account-deletion request as a protobuf nano
 * message that can also travel in an Android Parcel. resultCode is always encoded as field 1,
 * while statusCode is encoded as field 2 only when it is nonzero. computeSerializedSize and
 * writeTo make the same choice, and mergeFrom reads both varint fields back.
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
 * @brief 提交注销响应
 */
public final class VCProto$ApplyDeleteAccountResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$ApplyDeleteAccountResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$ApplyDeleteAccountResponse.class);
    public int resultCode;
    public int statusCode;

    public VCProto$ApplyDeleteAccountResponse() {
        super();
        this.resultCode = 0;
        this.statusCode = 0;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Example: resultCode 0 and statusCode 0 give 2 bytes. A negative int32 is sign-extended
        // to a 10-byte varint, so resultCode -1 alone costs 11 bytes.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        int i = this.statusCode;
        return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 and 16 are fields 1 and 2 with varint wire type.
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.statusCode = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        // Zero is skipped, and a reader that finds no field 2 keeps its default of 0, so the value
        // survives the round trip.
        int i = this.statusCode;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(2, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
