/*
 * Holds two integers, a result code and a status, and encodes and decodes them in the protocol
 * buffer wire format; the result code is always written while status is written only when
 * non-zero.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public final class VCProto$MsgJalriToReplyResponse extends com.google.protobuf.nano.android.ParcelableMessageNano {

    public static final Parcelable.Creator<VCProto$MsgJalriToReplyResponse> CREATOR =
            new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(VCProto$MsgJalriToReplyResponse.class);

    /** 结果碼 */
    public int resultCode = 0;
    /** 回复状態 */
    public int status = 0;

    public VCProto$MsgJalriToReplyResponse() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // resultCode is counted even at 0; status at 0 is left out, so a decoded status of 0
        // cannot be told apart from an absent one.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, resultCode);
        if (status != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, status);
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
                // Tag 0 marks end of input; tags 8 and 16 are fields 1 and 2 as varints, and a
                // later occurrence overwrites an earlier one.
                return this;
            }
            switch (tag) {
                case 8: {
                    resultCode = input.readInt32();
                    break;
                }
                case 16: {
                    status = input.readInt32();
                    break;
                }
                default: {
                    // Other tags are skipped and not kept; false stops parsing.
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
        output.writeInt32(1, resultCode);
        // Must match the non-zero check in computeSerializedSize so the size and the written bytes
        // agree.
        if (status != 0) {
            output.writeInt32(2, status);
        }
        super.writeTo(output);
    }
}
