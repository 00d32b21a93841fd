/*
 * Holds a payment verification result, made of a result code, a message and optional account and
 * order details, and converts it to and from the protobuf wire format. writeTo and
 * computeSerializedSize emit fields 1 and 2 on every call and fields 3 and 4 only when their
 * objects are non-null. mergeFrom reverses this, creating the nested objects as their tags appear.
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

public final class VCProto$PaymentVerifyResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PaymentVerifyResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentVerifyResponse.class);
    public VCProto$AccountInfo accountInfo;
    public String message;
    public VCProto$OrderDetail orderDetail;
    public int resultCode;

    public VCProto$PaymentVerifyResponse() {
        // Zero and empty are the values a parse leaves in place when the input lacks field 1 or 2.
        this.resultCode = 0;
        this.message = "";
        this.accountInfo = null;
        this.orderDetail = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // resultCode is always counted. A code of 0 costs 2 bytes (tag 8 plus one varint byte),
        // while a negative code is sign-extended to a 10-byte varint, 11 bytes in all.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.message);
        if (this.accountInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.accountInfo);
        }
        return this.orderDetail != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(4, this.orderDetail) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                this.message = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                // Reused when present, so parsing into an object that already holds accountInfo
                // merges the two.
                if (this.accountInfo == null) {
                    this.accountInfo = new VCProto$AccountInfo();
                }
                codedInputByteBufferNano.readMessage(this.accountInfo);
            } else if (readTag == 34) {
                if (this.orderDetail == null) {
                    this.orderDetail = new VCProto$OrderDetail();
                }
                codedInputByteBufferNano.readMessage(this.orderDetail);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Unconditional, so a zero code and an empty message still reach the wire; keep this in
        // step with computeSerializedSize.
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        codedOutputByteBufferNano.writeString(2, this.message);
        if (this.accountInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, this.accountInfo);
        }
        if (this.orderDetail != null) {
            codedOutputByteBufferNano.writeMessage(4, this.orderDetail);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
