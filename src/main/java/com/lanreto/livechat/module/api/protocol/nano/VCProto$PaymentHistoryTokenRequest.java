/*
 * Carries the client, device and user parts that go with a payment history token request, as
 * protobuf nano fields 1 to 3. Each part is optional: a null part is left out of both the size
 * count and the output. mergeFrom creates a part only when its tag arrives.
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

public final class VCProto$PaymentHistoryTokenRequest extends ParcelableMessageNano {
    /**
     * Lets the message pass through an Android Parcel, with instances rebuilt from their protobuf
     * bytes.
     */
    public static final Parcelable.Creator<VCProto$PaymentHistoryTokenRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentHistoryTokenRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;

    public VCProto$PaymentHistoryTokenRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            // The total matches what writeTo emits, which must hold because the size becomes a
            // length prefix when this message is nested.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10, 18 and 26 are fields 1, 2 and 3, length-delimited. An existing part
                // object is reused, so a field that arrives twice merges into one object instead
                // of replacing it.
                if (tag == 10) {
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                } else if (tag == 18) {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new VCProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                } else if (tag == 26) {
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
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
        // The null checks mirror computeSerializedSize, so the bytes written equal the size
        // computed.
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        super.writeTo(output);
    }
}
