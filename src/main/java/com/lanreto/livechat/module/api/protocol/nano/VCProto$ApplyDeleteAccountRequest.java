/*
 * Carries a request to delete an account as a protobuf nano message that can also go through an
 * Android Parcel. It holds client, device and user sub-messages, a confirmation flag and a
 * free-text reason. writeTo emits only non-null sub-messages and a non-empty reason, but it writes
 * the flag even when false. computeSerializedSize mirrors these exact choices, so the byte count
 * it caches matches what is written. mergeFrom decodes the same layout and merges repeated
 * sub-message fields into one object.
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
 * @brief 提交注销请求
 */
public final class VCProto$ApplyDeleteAccountRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$ApplyDeleteAccountRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$ApplyDeleteAccountRequest.class);
    /**
     * The three sub-messages start null and are left out of the output while they stay null.
     */
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public boolean confirmed;
    public String reason;
    public VCProto$UserInfo userInfo;

    public VCProto$ApplyDeleteAccountRequest() {
        super();
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.confirmed = false;
        // Empty is the default reason and is not written, so reading a message without field 5
        // leaves the reason empty.
        this.reason = "";
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        }
        // The bool field costs 2 bytes whether it is true or false, because it is never skipped.
        int computeBoolSize = computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, this.confirmed);
        return !this.reason.equals("") ? computeBoolSize + CodedOutputByteBufferNano.computeStringSize(5, this.reason) : computeBoolSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // An existing sub-message is reused, so a second field-1 entry merges into the
                // first instead of replacing it, as protobuf requires for embedded messages.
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
            } else if (readTag == 32) {
                this.confirmed = codedInputByteBufferNano.readBool();
            } else if (readTag == 42) {
                this.reason = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, userInfo);
        }
        // Written unconditionally to match the size counted above; a false value still costs its
        // tag and one byte.
        codedOutputByteBufferNano.writeBool(4, this.confirmed);
        if (!this.reason.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.reason);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
