/*
 * Carries a result code and an optional user record and converts them to and from the protobuf
 * wire format. Field 1 is written on every call; field 2 only when userInfo is set.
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

public final class VCProto$PhoneBindingResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PhoneBindingResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PhoneBindingResponse.class);
    public int resultCode;
    public VCProto$UserInfo userInfo;

    public VCProto$PhoneBindingResponse() {
        this.resultCode = 0;
        this.userInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Size starts from the always-present result code, 2 bytes when it is 0.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        return this.userInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo) : computeSerializedSize;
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
                // Created on the first field-2 tag and reused afterwards, so repeated occurrences
                // merge into one UserInfo.
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Must mirror computeSerializedSize: the code first, then the optional user record.
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        if (this.userInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, this.userInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
