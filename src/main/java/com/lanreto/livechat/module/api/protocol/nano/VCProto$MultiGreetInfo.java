/*
 * Holds a boolean, two integers and a repeated list of strings, and encodes and decodes them in
 * the protocol buffer wire format. The three scalars are always written. The list starts as the
 * library's empty string array, and mergeFrom appends each run of consecutive field-4 strings to a
 * new, larger array. computeSerializedSize and writeTo both skip null list entries, so the size
 * stays equal to the bytes written.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

public final class VCProto$MultiGreetInfo extends com.google.protobuf.nano.android.ParcelableMessageNano {

    public static final Parcelable.Creator<VCProto$MultiGreetInfo> CREATOR =
            new com.google.protobuf.nano.android.ParcelableMessageNanoCreator<>(VCProto$MultiGreetInfo.class);

    /** 是否开启多条打招呼 */
    public boolean enabled = false;
    /** 发送间隔 */
    public int intervalSeconds = 0;
    /** 最多发送条数 */
    public int maxCount = 0;
    /**
     * Starts as a shared zero-length array; mergeFrom replaces it instead of writing into it.
     */
    public String[] greetTexts = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;

    public VCProto$MultiGreetInfo() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The scalars are counted even at default values: with false, 0 and 0 and no strings, the
        // message is 6 bytes, 2 per field.
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, enabled);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, intervalSeconds);
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(3, maxCount);
        if (greetTexts != null && greetTexts.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < greetTexts.length; i++) {
                String val = greetTexts[i];
                if (val != null) {
                    count++;
                    dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSizeNoTag(val);
                }
            }
            size += dataSize;
            // Each string's tag 34 fits in one byte, so the tag cost is one byte per non-null
            // entry. Example: {"hi", null, "abc"} gives a dataSize of (1+2)+(1+3)=7 and a count of
            // 2, adding 9.
            size += (1 * count);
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
                    // 8, 16 and 24 are fields 1 to 3 read as varints; a later occurrence
                    // overwrites an earlier one.
                    enabled = input.readBool();
                    break;
                }
                case 16: {
                    intervalSeconds = input.readInt32();
                    break;
                }
                case 24: {
                    maxCount = input.readInt32();
                    break;
                }
                case 34: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano
                            .getRepeatedFieldArrayLength(input, 34);
                    int idx = (greetTexts == null) ? 0 : greetTexts.length;
                    // Existing strings stay in front: 1 held plus a run of 2 yields length 3, with
                    // slots 1 and 2 read.
                    String[] newArray = new String[idx + arrayLength];
                    if (idx != 0) {
                        System.arraycopy(greetTexts, 0, newArray, 0, idx);
                    }
                    for (; idx < newArray.length - 1; idx++) {
                        newArray[idx] = input.readString();
                        // Eats the repeated tag between strings; the final string is read without
                        // it so the outer loop reads the next tag.
                        input.readTag();
                    }
                    newArray[idx] = input.readString();
                    greetTexts = newArray;
                    break;
                }
                default: {
                    // Unknown tags are skipped and dropped; false ends parsing.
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
        output.writeBool(1, enabled);
        output.writeInt32(2, intervalSeconds);
        output.writeInt32(3, maxCount);
        if (greetTexts != null && greetTexts.length > 0) {
            for (int i = 0; i < greetTexts.length; i++) {
                String val = greetTexts[i];
                // Null entries are not written, matching the size count.
                if (val != null) {
                    output.writeString(4, val);
                }
            }
        }
        super.writeTo(output);
    }
}
