/*
 * Holds a result code and a repeated list of info sub-messages, and encodes and decodes them in
 * the protocol buffer wire format. The list starts as a shared zero-length array. mergeFrom grows
 * it by appending each run of consecutive field-2 entries to a new, larger array.
 * computeSerializedSize and writeTo both skip null elements, so the size matches the bytes
 * written.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

/**
 * 自动打招呼列表响应
 */
public final class VCProto$MsgJalriToListResponse extends com.google.protobuf.nano.android.ParcelableMessageNano {

    public static final Parcelable.Creator<VCProto$MsgJalriToListResponse> CREATOR =
            new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(VCProto$MsgJalriToListResponse.class);

    /** 结果码 */
    public int resultCode = 0;
    /** 自动打招呼列表 */
    public VCProto$MsgJalriToInfo[] greetInfos;

    public VCProto$MsgJalriToListResponse() {
        // The shared empty array is created once under the library's lazy-init lock; the second
        // null check inside the block stops two threads that both saw null from each creating one.
        if (VCProto$MsgJalriToInfo.defaultInstances == null) {
            synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$MsgJalriToInfo.defaultInstances == null) {
                    VCProto$MsgJalriToInfo.defaultInstances = new VCProto$MsgJalriToInfo[0];
                }
            }
        }
        // Every new instance starts with that same zero-length array, which has no slots to
        // modify; mergeFrom replaces it rather than writing into it.
        greetInfos = VCProto$MsgJalriToInfo.defaultInstances;
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // resultCode is always counted, even at 0: it takes 2 bytes then (tag and a one-byte
        // varint), while 300 would take 3.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, resultCode);
        if (greetInfos != null && greetInfos.length > 0) {
            for (int i = 0; i < greetInfos.length; i++) {
                VCProto$MsgJalriToInfo element = greetInfos[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                }
            }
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
                case 18: {
                    // The loop's readTag already consumed the first tag; this counts how many
                    // field-2 entries follow back to back and leaves the input position unchanged.
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    // New entries are appended after existing ones: with 2 entries already held
                    // and a run of 3, the array becomes length 5 and slots 2 to 4 are filled.
                    int idx = (greetInfos == null) ? 0 : greetInfos.length;
                    VCProto$MsgJalriToInfo[] newArray =
                            new VCProto$MsgJalriToInfo[idx + arrayLength];
                    if (idx != 0) {
                        System.arraycopy(greetInfos, 0, newArray, 0, idx);
                    }
                    for (; idx < newArray.length - 1; idx++) {
                        newArray[idx] = new VCProto$MsgJalriToInfo();
                        input.readMessage(newArray[idx]);
                        // Consumes the repeated tag before the next element; the last element is
                        // read after the loop without this, so the outer readTag sees the
                        // following field.
                        input.readTag();
                    }
                    newArray[idx] = new VCProto$MsgJalriToInfo();
                    input.readMessage(newArray[idx]);
                    greetInfos = newArray;
                    break;
                }
                default: {
                    // Unknown tags are skipped and lost; a false return ends parsing early with
                    // what was read so far.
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
        if (greetInfos != null && greetInfos.length > 0) {
            for (int i = 0; i < greetInfos.length; i++) {
                VCProto$MsgJalriToInfo element = greetInfos[i];
                // Null slots are skipped here and in computeSerializedSize, keeping the written
                // bytes equal to the counted size.
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
