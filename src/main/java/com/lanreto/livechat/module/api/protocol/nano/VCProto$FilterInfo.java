/*
 * Nano protobuf message with filter criteria: repeated keyword strings (field 1), minimum and
 * maximum age (2, 3), region (4) and gender (5). Every field is omitted at its default (0, an
 * empty string, or an array that is empty or all null), so a default instance adds no
 * declared-field bytes. Sizing and writing apply the same checks in the same order. mergeFrom
 * appends keywords and overwrites the other fields.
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

public final class VCProto$FilterInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$FilterInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$FilterInfo.class);
    public String gender;
    public String[] keywords;
    public int maxAge;
    public int minAge;
    public String region;

    public VCProto$FilterInfo() {
        // Starts as the shared empty array rather than null; mergeFrom grows it by copying, so
        // keywords already present survive a second merge.
        this.keywords = WireFormatNano.EMPTY_STRING_ARRAY;
        this.minAge = 0;
        this.maxAge = 0;
        // region and gender must stay non-null, since equals is called on them during both sizing
        // and writing.
        this.region = "";
        this.gender = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.keywords != null && this.keywords.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.keywords.length; i++) {
                String element = this.keywords[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // one tag byte per non-null element
            size = (size + dataSize) + (dataCount * 1);
        }
        // Zero ages are skipped; for example computeInt32Size(2, 18) adds 2 bytes.
        if (this.minAge != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.minAge);
        }
        if (this.maxAge != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.maxAge);
        }
        if (!this.region.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.region);
        }
        // This early return mirrors the gender check in writeTo, and the two have to stay in step.
        if (this.gender.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(5, this.gender);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Tag 10 is field 1, length-delimited. The count covers the run of consecutive
                // keyword entries, and the inner loop consumes the tag between them. With no prior
                // keywords and a single entry, newArray has one slot, the loop body never runs and
                // only the final read fills slot 0.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i = this.keywords == null ? 0 : this.keywords.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.keywords, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.keywords = newArray;
            } else if (tag == 16) {
                this.minAge = input.readInt32();
            } else if (tag == 24) {
                this.maxAge = input.readInt32();
            } else if (tag == 34) {
                this.region = input.readString();
            } else if (tag == 42) {
                this.gender = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null keyword is written as its own tagged entry rather than a packed block;
        // nulls are dropped, matching the count made during sizing.
        if (this.keywords != null && this.keywords.length > 0) {
            for (int i = 0; i < this.keywords.length; i++) {
                String element = this.keywords[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.minAge != 0) {
            output.writeInt32(2, this.minAge);
        }
        if (this.maxAge != 0) {
            output.writeInt32(3, this.maxAge);
        }
        if (!this.region.equals("")) {
            output.writeString(4, this.region);
        }
        if (!this.gender.equals("")) {
            output.writeString(5, this.gender);
        }
        super.writeTo(output);
    }
}
