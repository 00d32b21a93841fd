/*
 * Carries a result code and a token string from the payment history token call, as protobuf nano
 * fields 1 and 2.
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

public final class VCProto$PaymentHistoryTokenResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PaymentHistoryTokenResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentHistoryTokenResponse.class);
    public int resultCode;
    public String token;

    public VCProto$PaymentHistoryTokenResponse() {
        this.resultCode = 0;
        // The token starts empty rather than null, which the equals checks in the size and write
        // paths depend on.
        this.token = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        // An empty token is left out. The token "abc" adds 1 tag byte, 1 length byte and 3 data
        // bytes, 5 in all.
        if (this.token.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.token);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint and tag 18 is field 2, length-delimited. A repeated
                // field 2 keeps the last value read.
                if (tag == 8) {
                    this.resultCode = input.readInt32();
                } else if (tag == 18) {
                    this.token = input.readString();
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
        // resultCode is always written, even when it is 0, to match the size count.
        output.writeInt32(1, this.resultCode);
        if (!this.token.equals("")) {
            output.writeString(2, this.token);
        }
        super.writeTo(output);
    }
}
