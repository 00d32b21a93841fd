/*
 * Holds a request with three optional sub-messages (client, device, user) and a cursor string, and
 * converts it to and from the protocol buffer wire format. computeSerializedSize and writeTo go
 * through the same fields in the same order with the same null checks, so the byte count from the
 * first matches what the second writes. mergeFrom reads tags until the input ends and fills the
 * fields. Android parcelling goes through CREATOR.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

/**
 * 自动打招呼列表请求
 */
public final class VCProto$MsgJalriToListRequest extends com.google.protobuf.nano.android.ParcelableMessageNano {

    /**
     * Lets the message cross Android Parcel boundaries; the creator is given this class so it can
     * build an empty instance before filling it from the encoded bytes.
     */
    public static final Parcelable.Creator<VCProto$MsgJalriToListRequest> CREATOR =
            new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(VCProto$MsgJalriToListRequest.class);

    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;
    public String cursor = "";

    public VCProto$MsgJalriToListRequest() {
        // -1 marks the size cache as not yet computed, so the first size request runs
        // computeSerializedSize.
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
        // cursor is counted even when empty: an empty string costs 2 bytes, one for the tag and
        // one for the zero length.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                .computeStringSize(4, cursor);
        return size;
    }

    @Override
    public final MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type; 0 means the input is
            // exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                // 10 is field 1 with wire type 2 (length-delimited). If clientInfo already exists,
                // the new bytes are merged into it rather than replacing it.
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
                    // 34 is field 4, length-delimited; a later occurrence overwrites an earlier
                    // cursor.
                    cursor = input.readString();
                    break;
                }
                default: {
                    // Unrecognised tags are skipped and not kept, so re-encoding drops them; a
                    // false return stops parsing and returns the partly filled message.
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
        // Written unconditionally to match computeSerializedSize; any change here must be mirrored
        // there, since buffers are sized from that count.
        output.writeString(4, cursor);
        super.writeTo(output);
    }
}
