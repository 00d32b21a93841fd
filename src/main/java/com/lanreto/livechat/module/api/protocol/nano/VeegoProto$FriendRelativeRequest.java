/*
 * Holds a request about the relation to a given userId and converts it to and from protobuf wire
 * format, with Parcel support. Besides userId it carries an int32 relationType and optional
 * client, device and user info messages. computeSerializedSize and writeTo go through fields 1 to
 * 5 in the same order, so the counted size equals the output, and mergeFrom fills the fields back
 * by tag. userId is always written, while relationType is left out when 0 and null info messages
 * are left out.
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

public final class VeegoProto$FriendRelativeRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$FriendRelativeRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$FriendRelativeRequest.class);
    public VCProto$UserInfo userInfo = null;
    public String userId = "";
    public int relationType = 0;
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;

    public VeegoProto$FriendRelativeRequest() {
        // A negative cached size tells getCachedSize to run computeSerializedSize the first time.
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
        // An empty userId still costs 2 bytes; "u1" costs 1 tag + 1 length + 2 = 4.
        int computeStringSize = CodedOutputByteBufferNano.computeStringSize(4, this.userId) + computeSerializedSize;
        int i = this.relationType;
        // A relationType of 0 is omitted; a value such as 3 adds 2 bytes (tag 40 plus one varint
        // byte).
        return i != 0 ? computeStringSize + CodedOutputByteBufferNano.computeInt32Size(5, i) : computeStringSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // An existing clientInfo instance is reused, so repeated tag-10 entries are merged
            // rather than replaced.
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
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 34) {
                this.userId = codedInputByteBufferNano.readString();
            } else if (readTag != 40) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.relationType = codedInputByteBufferNano.readInt32();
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
        codedOutputByteBufferNano.writeString(4, this.userId);
        int i = this.relationType;
        // This zero check mirrors the one in computeSerializedSize, so the two stay consistent.
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(5, i);
        }
        // The superclass's output comes last, after fields 1 to 5.
        super.writeTo(codedOutputByteBufferNano);
    }
}
