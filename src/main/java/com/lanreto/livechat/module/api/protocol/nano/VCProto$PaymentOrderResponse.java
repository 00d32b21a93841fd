/*
 * Carries the answer to an order request: a result code, an order number, payment details text and
 * a message, as protobuf nano fields 1 to 4. resultCode and orderNo are always written, and
 * payInfo and message only when non-empty. computeSerializedSize follows the same rules so its
 * count matches writeTo.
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

public final class VCProto$PaymentOrderResponse extends ParcelableMessageNano {
    /**
     * Lets the message pass through an Android Parcel, with instances rebuilt from their protobuf
     * bytes.
     */
    public static final Parcelable.Creator<VCProto$PaymentOrderResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentOrderResponse.class);
    public String message;
    public String orderNo;
    public String payInfo;
    public int resultCode;

    public VCProto$PaymentOrderResponse() {
        this.resultCode = 0;
        this.orderNo = "";
        this.payInfo = "";
        this.message = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // This is the fixed part. With resultCode 0 and orderNo "A1", it is 2 bytes for field 1
        // plus 4 for field 2 (tag, length and two characters), 6 in all on top of the superclass
        // part.
        int size = (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode)) + CodedOutputByteBufferNano.computeStringSize(2, this.orderNo);
        if (!this.payInfo.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.payInfo);
        }
        if (this.message.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.message);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 8, 18, 26 and 34 are fields 1 to 4, and only field 1 is a varint. A
                // repeated string field keeps the last value read.
                if (tag == 8) {
                    this.resultCode = input.readInt32();
                } else if (tag == 18) {
                    this.orderNo = input.readString();
                } else if (tag == 26) {
                    this.payInfo = input.readString();
                } else if (tag == 34) {
                    this.message = input.readString();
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
        output.writeInt32(1, this.resultCode);
        // orderNo is written even when empty, so field 2 is always present in the output.
        output.writeString(2, this.orderNo);
        if (!this.payInfo.equals("")) {
            output.writeString(3, this.payInfo);
        }
        if (!this.message.equals("")) {
            output.writeString(4, this.message);
        }
        super.writeTo(output);
    }
}
