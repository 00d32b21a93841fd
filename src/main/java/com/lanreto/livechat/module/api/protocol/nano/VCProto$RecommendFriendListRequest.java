/*
 * Carries only three optional nested records, clientInfo, deviceInfo and userInfo, as protobuf
 * nano message fields 1 to 3. Each is written only when non-null, so a fresh instance writes no
 * bytes for its own fields. computeSerializedSize and writeTo test the same nulls in the same
 * order. writeTo's nested writes also depend on each nested record's size matching its bytes.
 * mergeFrom creates a nested record the first time its tag appears and merges later occurrences
 * into the same object.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RecommendFriendListRequest extends ParcelableMessageNano {
    public static final Creator<VCProto$RecommendFriendListRequest> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$RecommendFriendListRequest.class);
    /**
     * Null means absent: nothing is counted or written for it.
     */
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;

    public VCProto$RecommendFriendListRequest() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested body. For
            // example, a 20-byte clientInfo adds 1 + 1 + 20 = 22 bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        return userInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, userInfo) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // The record is created only when missing, so a repeated tag 10 merges into
                    // the record already held.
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
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            output.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            output.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            // Writing userInfo last keeps field-number order 1, 2, 3, the same order
            // computeSerializedSize follows.
            output.writeMessage(3, userInfo);
        }
        super.writeTo(output);
    }
}
