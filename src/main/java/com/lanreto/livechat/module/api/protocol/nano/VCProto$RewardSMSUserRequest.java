/*
 * Carries a request of three optional nested info messages plus a phone number, a send type and a
 * verification code, converting it to and from protobuf wire format. The fields follow different
 * presence rules: nested messages are omitted when null, phoneNumber is always sent, and sendType
 * and verifyCode are omitted at their defaults of 0 and the empty string. computeSerializedSize
 * and writeTo apply the same rules in the same field order, so the predicted size equals the bytes
 * written.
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

public final class VCProto$RewardSMSUserRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$RewardSMSUserRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$RewardSMSUserRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public String phoneNumber = "";
    public int sendType = 0;
    public VCProto$UserInfo userInfo = null;
    public String verifyCode = "";

    public VCProto$RewardSMSUserRequest() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.clientInfo != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // phoneNumber is counted even when empty, costing two bytes for tag 34 and a zero length.
        serializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.phoneNumber);
        // A sendType of 0 is left out of both size and output, so a reader sees the same default 0
        // whether or not it was set.
        if (this.sendType != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.sendType);
        }
        // verifyCode adds bytes only when it is non-empty; an empty code contributes nothing.
        return !this.verifyCode.equals("") ? serializedSize + CodedOutputByteBufferNano.computeStringSize(6, this.verifyCode) : serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // A tag of 0 means the input ended; both that and an unskippable unknown tag leave the
            // loop and return this with whatever fields were read so far.
            if (readTag != 0) {
                if (readTag == 10) {
                    // Repeated occurrences of a nested field merge into the existing object rather
                    // than replacing it.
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
                    // Tag 34 is field 4 length-delimited, 40 is field 5 as a varint, and 50 is
                    // field 6 length-delimited; a later value overwrites an earlier one.
                    this.phoneNumber = codedInputByteBufferNano.readString();
                } else if (readTag == 40) {
                    this.sendType = codedInputByteBufferNano.readInt32();
                } else if (readTag == 50) {
                    this.verifyCode = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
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
        // Written unconditionally, matching computeSerializedSize.
        codedOutputByteBufferNano.writeString(4, this.phoneNumber);
        if (this.sendType != 0) {
            codedOutputByteBufferNano.writeInt32(5, this.sendType);
        }
        if (!this.verifyCode.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.verifyCode);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
