/*
 * Serializes a login request made of optional client and device sub-messages, a username string
 * and a password string. The two strings are written on every call, even when empty, while the
 * sub-messages are written only when non-null. mergeFrom reads them back by field number and
 * creates the sub-messages when they first appear.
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

public final class VCProto$UserPwdLoginRequest extends ParcelableMessageNano {
    /**
     * The Parcel creator depends on the public no-argument constructor.
     */
    public static final Parcelable.Creator<VCProto$UserPwdLoginRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserPwdLoginRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public String username = "";
    public String password = "";

    public VCProto$UserPwdLoginRequest() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        // Each non-null sub-message adds its tag, length prefix and body; a null one adds nothing.
        if (clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        // Both strings are counted unconditionally, to match writeTo: an empty username costs two
        // bytes, and "bob" costs five (tag, length 3, three characters).
        return ((computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.username)) + CodedOutputByteBufferNano.computeStringSize(4, this.password));
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 and 18 are length-delimited sub-messages at fields 1 and 2. Here 26 and 34 are
            // fields 3 and 4 read as strings, not as messages.
            if (readTag == 10) {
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
                this.username = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.password = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, deviceInfo);
        }
        // The strings are written even when empty, so the output length matches
        // computeSerializedSize.
        codedOutputByteBufferNano.writeString(3, this.username);
        codedOutputByteBufferNano.writeString(4, this.password);
        super.writeTo(codedOutputByteBufferNano);
    }
}
