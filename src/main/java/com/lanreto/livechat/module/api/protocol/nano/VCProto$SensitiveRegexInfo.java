/*
 * Holds a pattern, a match type and a replacement as a three-field protocol buffer message that
 * can be put in an Android Parcel. All three fields are sized and written on every call, whatever
 * their values, so the wire form carries them in order 1, 2, 3. mergeFrom overwrites each field it
 * meets and skips unknown tags, so it accepts messages with extra fields.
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

public final class VCProto$SensitiveRegexInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$SensitiveRegexInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$SensitiveRegexInfo.class);
    public int matchType;
    public String pattern;
    public String replacement;

    public VCProto$SensitiveRegexInfo() {
        this.pattern = "";
        this.matchType = 0;
        this.replacement = "";
        // No serialized size is cached yet.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // For a fresh instance, two empty strings and a zero int each cost a tag plus one byte, 6
        // bytes above the base size. A 300-character ASCII pattern needs a two-byte length prefix,
        // so that field costs 1 + 2 + 300 = 303 bytes.
        return ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.pattern)) + CodedOutputByteBufferNano.computeInt32Size(2, this.matchType)) + CodedOutputByteBufferNano.computeStringSize(3, this.replacement);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // If the same tag appears twice, each read overwrites the field, so the last value
            // read is kept.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.pattern = input.readString();
                    continue;
                case 16:
                    this.matchType = input.readInt32();
                    continue;
                case 26:
                    this.replacement = input.readString();
                    continue;
                default:
                    // Unknown tags are skipped; a false return ends the loop with the fields read
                    // so far.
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
        // Written unconditionally, in the same order and under the same rules as the size
        // computation.
        output.writeString(1, this.pattern);
        output.writeInt32(2, this.matchType);
        output.writeString(3, this.replacement);
        super.writeTo(output);
    }
}
