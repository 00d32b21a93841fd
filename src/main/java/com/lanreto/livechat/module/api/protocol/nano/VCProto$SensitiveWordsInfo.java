/*
 * Stores a word, its word type and a replacement as a protocol buffer message with Android Parcel
 * support. The layout is field 1 string, field 2 int32 and field 3 string, each sized and written
 * on every call. Parsing loops over tags until the input ends, overwriting matched fields and
 * skipping the rest.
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

public final class VCProto$SensitiveWordsInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$SensitiveWordsInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$SensitiveWordsInfo.class);
    public String replacement;
    public String word;
    public int wordType;

    public VCProto$SensitiveWordsInfo() {
        this.word = "";
        this.wordType = 0;
        this.replacement = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // This must equal the bytes writeTo produces. A word "abc" with type 1 and an empty
        // replacement gives 1+1+3, plus 2, plus 2, so 9 bytes above the base size; strings count
        // in UTF-8 bytes, so non-ASCII characters cost more than one byte.
        return ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.word)) + CodedOutputByteBufferNano.computeInt32Size(2, this.wordType)) + CodedOutputByteBufferNano.computeStringSize(3, this.replacement);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 10, 16 and 26 are fields 1, 2 and 3 with wire types 2, 0 and 2; a tag of 0 signals
            // the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.word = input.readString();
                    continue;
                case 16:
                    this.wordType = input.readInt32();
                    continue;
                case 26:
                    this.replacement = input.readString();
                    continue;
                default:
                    // Unknown fields are skipped and dropped; a false result stops parsing early.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The word type is written even when it is 0, unlike fields that other messages leave out
        // at zero.
        output.writeString(1, this.word);
        output.writeInt32(2, this.wordType);
        output.writeString(3, this.replacement);
        super.writeTo(output);
    }
}
