/*
 * Holds a phone binding request, made of client, device and user context plus a phone number, area
 * code and verify code, and converts it to and from the protobuf wire format. Nested messages 1 to
 * 3 are emitted only when set, fields 4 and 5 on every call, and the verify code only when
 * non-empty. The field numbers skip 6: the verify code is field 7 on the wire, tag 58, and
 * mergeFrom treats any field 6 as unknown.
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

public final class VCProto$PhoneBindingRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PhoneBindingRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PhoneBindingRequest.class);
    public String areaCode;
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String phoneNumber;
    public VCProto$UserInfo userInfo;
    public String verifyCode;

    /**
     * Strings start empty. verifyCode must stay non-null because both size and write call equals
     * on it.
     */
    public VCProto$PhoneBindingRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.phoneNumber = "";
        this.areaCode = "";
        this.verifyCode = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // phoneNumber and areaCode count even when empty, at least 2 bytes each.
        computeSerializedSize = (computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.phoneNumber)) + CodedOutputByteBufferNano.computeStringSize(5, this.areaCode);
        // This is field 7, not 6. Changing the number here without also changing writeTo and
        // mergeFrom would break round trips.
        return !this.verifyCode.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(7, this.verifyCode) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                codedInputByteBufferNano.readMessage(this.clientInfo);
            } else if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                codedInputByteBufferNano.readMessage(this.deviceInfo);
            } else if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 34) {
                this.phoneNumber = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.areaCode = codedInputByteBufferNano.readString();
            } else if (readTag == 58) {
                this.verifyCode = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, this.userInfo);
        }
        // Always written, even when empty, matching computeSerializedSize.
        codedOutputByteBufferNano.writeString(4, this.phoneNumber);
        codedOutputByteBufferNano.writeString(5, this.areaCode);
        if (!this.verifyCode.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.verifyCode);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
