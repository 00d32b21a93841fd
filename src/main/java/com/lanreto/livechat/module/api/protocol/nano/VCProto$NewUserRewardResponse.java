/*
 * Holds a result code, an integer amount, a text message and an optional nested sub-message, and
 * encodes and decodes them in the protocol buffer wire format. resultCode is always written. The
 * other three are written only when non-zero, non-empty or non-null, and computeSerializedSize
 * applies those same checks so its count matches writeTo.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public final class VCProto$NewUserRewardResponse extends com.google.protobuf.nano.android.ParcelableMessageNano {

    public static final Parcelable.Creator<VCProto$NewUserRewardResponse> CREATOR =
            new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(VCProto$NewUserRewardResponse.class);

    /** 结果碼 */
    public int resultCode = 0;
    /** 奖励金额 */
    public int rewardAmount = 0;
    /** 提示消息 */
    public String message = "";
    /** 主播信息（可为空） */
    public VCProto$AnchorInfo anchorInfo = null;

    public VCProto$NewUserRewardResponse() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, resultCode);
        // A zero amount and an empty message are left out, so after decoding they read the same as
        // absent fields.
        if (rewardAmount != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, rewardAmount);
        }
        if (!message.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, message);
        }
        if (anchorInfo != null) {
            // Counts the nested message's own size plus its tag byte and its length prefix.
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, anchorInfo);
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
                case 8: {
                    resultCode = input.readInt32();
                    break;
                }
                case 16: {
                    rewardAmount = input.readInt32();
                    break;
                }
                // 26 is field 3, length-delimited; a later string replaces an earlier one.
                case 26: {
                    message = input.readString();
                    break;
                }
                case 34: {
                    // 34 is field 4; a repeated occurrence merges into the existing anchorInfo
                    // rather than replacing it.
                    if (anchorInfo == null) {
                        anchorInfo = new VCProto$AnchorInfo();
                    }
                    input.readMessage(anchorInfo);
                    break;
                }
                default: {
                    // Unknown tags are skipped and not kept; false ends parsing.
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
        // Always written, even at 0, to match the size count.
        output.writeInt32(1, resultCode);
        if (rewardAmount != 0) {
            output.writeInt32(2, rewardAmount);
        }
        if (!message.equals("")) {
            output.writeString(3, message);
        }
        if (anchorInfo != null) {
            output.writeMessage(4, anchorInfo);
        }
        super.writeTo(output);
    }
}
