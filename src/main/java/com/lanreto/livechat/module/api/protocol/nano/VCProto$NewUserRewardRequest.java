/*
 * Holds a request with optional client, device and user sub-messages and an integer reward type,
 * and encodes and decodes it in the protocol buffer wire format. computeSerializedSize and writeTo
 * apply the same null and non-zero checks in field order, so the size matches the bytes written.
 * mergeFrom fills the fields from tags until the input ends.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public final class VCProto$NewUserRewardRequest extends com.google.protobuf.nano.android.ParcelableMessageNano {

    public static final Parcelable.Creator<VCProto$NewUserRewardRequest> CREATOR =
            new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(VCProto$NewUserRewardRequest.class);

    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;
    /**
     * 0 is the default and is never written, so a receiver treats an absent field and a zero value
     * the same way.
     */
    public int rewardType = 0;

    public VCProto$NewUserRewardRequest() {
        // -1 leaves the size cache unset until it is first computed.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (clientInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, clientInfo);
        }
        if (deviceInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(2, deviceInfo);
        }
        if (userInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(3, userInfo);
        }
        // Example: rewardType 1 adds 2 bytes (tag 32 and a one-byte varint); a negative value
        // takes 11, as negative int32 values are sign-extended to 10 varint bytes.
        if (rewardType != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt32Size(4, rewardType);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // Tags 10, 18 and 26 are fields 1 to 3, length-delimited; an existing sub-message
                // is merged into, not replaced.
                case 10: {
                    if (clientInfo == null) {
                        clientInfo = new VCProto$ClientInfo();
                    }
                    input.readMessage(clientInfo);
                    break;
                }
                case 18: {
                    if (deviceInfo == null) {
                        deviceInfo = new VCProto$DeviceInfo();
                    }
                    input.readMessage(deviceInfo);
                    break;
                }
                case 26: {
                    if (userInfo == null) {
                        userInfo = new VCProto$UserInfo();
                    }
                    input.readMessage(userInfo);
                    break;
                }
                // 32 is field 4 as a varint; the last occurrence wins.
                case 32: {
                    rewardType = input.readInt32();
                    break;
                }
                default: {
                    // Unknown tags are skipped and not kept; false stops parsing.
                    if (!com.google.protobuf.nano.WireFormatNano
                            .parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (clientInfo != null) {
            output.writeMessage(1, clientInfo);
        }
        if (deviceInfo != null) {
            output.writeMessage(2, deviceInfo);
        }
        if (userInfo != null) {
            output.writeMessage(3, userInfo);
        }
        // Same non-zero rule as in the size count, so the two stay equal.
        if (rewardType != 0) {
            output.writeInt32(4, rewardType);
        }
        super.writeTo(output);
    }
}
