/*
 * Holds a request with optional client, device and user sub-messages plus two strings, a message
 * id and reply text, and moves it to and from the protocol buffer wire format. Field numbers 1 to
 * 5 are used the same way by computeSerializedSize, writeTo and mergeFrom. The two writers must
 * stay in step, since a buffer sized from the first is filled by the second. Both strings are
 * always written, even when empty.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public final class VCProto$MsgJalriToReplyRequest extends com.google.protobuf.nano.android.ParcelableMessageNano {

    /**
     * Used by Android to rebuild the message from a Parcel through the same encoding as writeTo
     * and mergeFrom.
     */
    public static final Parcelable.Creator<VCProto$MsgJalriToReplyRequest> CREATOR =
            new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(VCProto$MsgJalriToReplyRequest.class);

    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;
    /** 自动打招呼消息ID */
    public String messageId = "";
    /** 回复文案 */
    public String replyContent = "";

    public VCProto$MsgJalriToReplyRequest() {
        // -1 means the cached size is unknown until computed.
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
        // Strings are counted whatever their value, by UTF-8 byte length: messageId "abc" adds 1
        // tag byte, 1 length byte and 3 data bytes, 5 in all.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(4, messageId);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(5, replyContent);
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
                // Sub-message tags 10, 18 and 26 are fields 1 to 3 with wire type 2; a repeated
                // occurrence merges into the existing object instead of replacing it.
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
                case 34: {
                    // 34 and 42 are fields 4 and 5, length-delimited; the last occurrence of each
                    // wins.
                    messageId = input.readString();
                    break;
                }
                case 42: {
                    replyContent = input.readString();
                    break;
                }
                default: {
                    // Unknown fields are skipped without being kept; false ends the loop and
                    // returns what has been read.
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
        // Written even when empty, matching the size count; a reader sees an empty string either
        // way.
        output.writeString(4, messageId);
        output.writeString(5, replyContent);
        super.writeTo(output);
    }
}
