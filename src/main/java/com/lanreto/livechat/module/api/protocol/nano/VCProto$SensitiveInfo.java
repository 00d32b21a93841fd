/*
 * Carries a text, a match type, a replacement, three entry strings, a mode and an option as a
 * protocol buffer message that can also travel in an Android Parcel. Fields 1 to 7 are sized and
 * written on every call, while option (field 8) appears only when it is non-zero.
 * computeSerializedSize must keep counting exactly what writeTo emits, because the output buffer
 * is allocated from it before writing.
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

public final class VCProto$SensitiveInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$SensitiveInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$SensitiveInfo.class);
    public String primaryEntry;
    public int mode;
    public int matchType;
    public String secondaryEntry;
    public String replacement;
    public String tertiaryEntry;
    public String text;
    /**
     * Initialised here rather than in the constructor; it starts at 0 either way, and mergeFrom
     * changes it only when tag 64 (field 8 as a varint) is read.
     */
    public int option = 0;

    public VCProto$SensitiveInfo() {
        this.text = "";
        this.matchType = 0;
        this.replacement = "";
        this.primaryEntry = "";
        this.secondaryEntry = "";
        this.tertiaryEntry = "";
        this.mode = 0;
        // No serialized size is cached yet.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The sum is nested oddly, but the order does not matter: base size plus fields 1 through
        // 7, each counted even at its default. A fresh instance has five empty strings and two
        // zero ints at 2 bytes each, 14 bytes in all.
        int sizeWithAdded = (CodedOutputByteBufferNano.computeInt32Size(7, this.mode) + (CodedOutputByteBufferNano.computeStringSize(6, this.tertiaryEntry) + ((((CodedOutputByteBufferNano.computeStringSize(4, this.primaryEntry) + ((CodedOutputByteBufferNano.computeInt32Size(2, this.matchType) + (super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.text))) + CodedOutputByteBufferNano.computeStringSize(3, this.replacement))) + CodedOutputByteBufferNano.computeStringSize(5, this.secondaryEntry))))));
        // Mirrors the condition in writeTo; an option of 5 adds 2 bytes (tag 64 and one varint
        // byte).
        if (this.option != 0) {
            sizeWithAdded += CodedOutputByteBufferNano.computeInt32Size(8, this.option);
        }
        return sizeWithAdded;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags here run from 10 (field 1 string, (1 << 3) | 2) to 64 (field 8 varint); 0 means
            // the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.text = input.readString();
                    continue;
                case 16:
                    this.matchType = input.readInt32();
                    continue;
                case 26:
                    this.replacement = input.readString();
                    continue;
                case 34:
                    this.primaryEntry = input.readString();
                    continue;
                case 42:
                    this.secondaryEntry = input.readString();
                    continue;
                case 50:
                    this.tertiaryEntry = input.readString();
                    continue;
                case 56:
                    this.mode = input.readInt32();
                    continue;
                case 64: {
                    this.option = input.readInt32();
                    continue;
                }
                default:
                    // Unknown fields are skipped and not kept, so serializing again drops them; a
                    // false result from the skip ends the parse early.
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
        // Written in field-number order, and the defaults of fields 1 to 7 are still emitted.
        output.writeString(1, this.text);
        output.writeInt32(2, this.matchType);
        output.writeString(3, this.replacement);
        output.writeString(4, this.primaryEntry);
        output.writeString(5, this.secondaryEntry);
        output.writeString(6, this.tertiaryEntry);
        output.writeInt32(7, this.mode);
        if (this.option != 0) {
            output.writeInt32(8, this.option);
        }
        // Base-class content comes last, matching the super call in the size computation.
        super.writeTo(output);
    }
}
