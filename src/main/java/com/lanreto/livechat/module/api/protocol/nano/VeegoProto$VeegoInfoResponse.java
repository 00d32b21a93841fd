/*
 * Holds a response record of twelve scalar fields and three repeated fields (two string lists and
 * an int list). It converts the record to and from the protobuf wire format, and to parcels
 * through CREATOR. computeSerializedSize and writeTo go through fields 1 to 15 in the same order
 * and with the same skip rules, so the size counted for a length prefix matches the bytes written.
 * mergeFrom overwrites scalars and appends repeated values to the existing arrays, leaving fields
 * absent from the input unchanged. writeTo always emits field 11 with one tag per value, but
 * mergeFrom accepts both that form and the packed form.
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

public final class VeegoProto$VeegoInfoResponse extends ParcelableMessageNano{
    public static final Parcelable.Creator<VeegoProto$VeegoInfoResponse> CREATOR = new ParcelableMessageNanoCreator<VeegoProto$VeegoInfoResponse>(VeegoProto$VeegoInfoResponse.class);

    public int status = 0;
    public int total = 0;
    public boolean hasMore = false;
    public int offset = 0;
    public int limit = 0;
    public int level = 0;
    public int ttl = 0;
    public int weight = 0;
    /**
     * These start as the runtime's shared empty arrays. mergeFrom assigns freshly built arrays
     * rather than writing into the current ones.
     */
    public java.lang.String[] names = WireFormatNano.EMPTY_STRING_ARRAY;
    public java.lang.String[] tags = WireFormatNano.EMPTY_STRING_ARRAY;
    public int[] ids = WireFormatNano.EMPTY_INT_ARRAY;
    public int flags = 0;
    public boolean enabled = false;
    public int mode = 0;
    public int priority = 0;

    public VeegoProto$VeegoInfoResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // status is counted even when it is 0, matching the unconditional write in writeTo. For
        // example, status 0 costs 2 bytes: tag 8 and a single zero byte.
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        if (this.total != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        if (this.hasMore != false) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.hasMore);
        }
        if (this.offset != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.offset);
        }
        if (this.limit != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.limit);
        }
        if (this.level != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.level);
        }
        if (this.ttl != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.ttl);
        }
        if (this.weight != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.weight);
        }
        // Null entries are skipped here and in writeTo alike. Each remaining string costs its
        // length-prefixed size plus one tag byte, because tag 74 is below 128 and fits in a single
        // varint byte. An array holding only nulls adds nothing.
        if (this.names != null && this.names.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.names.length; i++) {
                String element = this.names[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            computeSerializedSize += dataSize;
            computeSerializedSize += 1 * dataCount;
        }
        // This uses the same counting as names; tag 82 also fits in one byte.
        if (this.tags != null && this.tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            computeSerializedSize += dataSize;
            computeSerializedSize += 1 * dataCount;
        }
        // Each id costs its varint length plus one tag byte for tag 88. A negative id takes 10
        // varint bytes, so ids {1, -1} cost (1+1) + (10+1) = 13 bytes.
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.ids.length; i++) {
                int element = this.ids[i];
                dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
            }
            computeSerializedSize += dataSize;
            computeSerializedSize += 1 * this.ids.length;
        }
        if (this.flags != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, this.flags);
        }
        if (this.enabled != false) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(13, this.enabled);
        }
        if (this.mode != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(14, this.mode);
        }
        if (this.priority != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(15, this.priority);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Tags are field*8+wiretype. Here 74 and 82 are fields 9 and 10 as length-delimited
        // strings, 88 is field 11 as a single varint, and 90 is field 11 packed into one
        // length-delimited block.
        while(true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.status = input.readInt32();
                    break;
                case 16:
                    this.total = input.readInt32();
                    break;
                case 24:
                    this.hasMore = input.readBool();
                    break;
                case 32:
                    this.offset = input.readInt32();
                    break;
                case 40:
                    this.limit = input.readInt32();
                    break;
                case 48:
                    this.level = input.readInt32();
                    break;
                case 56:
                    this.ttl = input.readInt32();
                    break;
                case 64:
                    this.weight = input.readInt32();
                    break;
                case 74:
                    // This looks ahead, counts the current entry plus the entries that directly
                    // follow it with the same tag, and then returns to the current position. The
                    // array can therefore be grown once for the whole run, with new values placed
                    // after the existing ones.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(
                            input, 74);
                    int i = this.names == null ? 0 : this.names.length;
                    java.lang.String[] newArray = new java.lang.String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System
                                .arraycopy(this.names, 0, newArray, 0, i);
                    }
                    // Each entry but the last is followed by a tag from the run, which must be
                    // consumed before the next string. The last entry is read without consuming
                    // the tag after it, so the outer loop reads that tag next. Example: names
                    // holding 2 entries plus a run of 3 gives a 5-slot array, with slots 2 and 3
                    // filled in this loop and slot 4 just below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.names = newArray;
                    break;
                case 82:
                    int arrayLength1 = WireFormatNano.getRepeatedFieldArrayLength(
                            input, 82);
                    int i1 = this.tags == null ? 0 : this.tags.length;
                    java.lang.String[] newArray1 = new java.lang.String[i1 + arrayLength1];
                    if (i1 != 0) {
                        java.lang.System
                                .arraycopy(this.tags, 0, newArray1, 0, i1);
                    }
                    // This uses the same append scheme as names, for field 10.
                    for (; i1 < newArray1.length - 1; i1++) {
                        newArray1[i1] = input.readString();
                        input.readTag();
                    }
                    newArray1[i1] = input.readString();
                    this.tags = newArray1;
                    break;
                case 88:
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(
                            input, 88);
                    int i2 = this.ids == null ? 0 : this.ids.length;
                    int[] newArray2 = new int[i2 + arrayLength2];
                    if (i2 != 0) {
                        java.lang.System.arraycopy(this.ids, 0, newArray2, 0,
                                i2);
                    }
                    // This uses the same append scheme for unpacked ids: each pass reads one value
                    // and then the following tag 88.
                    for (; i2 < newArray2.length - 1; i2++) {
                        newArray2[i2] = input.readInt32();
                        input.readTag();
                    }

                    newArray2[i2] = input.readInt32();
                    this.ids = newArray2;
                    break;
                case 90:
                    // In the packed form, a byte length is followed by varints back to back with
                    // no tags between them. pushLimit makes the input end at that length, so the
                    // counting loop stops at the end of the block.
                    int length = input.readRawVarint32();
                    int limit = input.pushLimit(length);
                    int arrayLength3 = 0;
                    int startPos = input.getPosition();
                    // The first pass only counts values, because their byte widths vary. Rewinding
                    // then lets the second pass fill an array sized once. Example: a 3-byte block
                    // holding 1, 2 and 3 counts 3 values.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        arrayLength3++;
                    }
                    input.rewindToPosition(startPos);
                    int i4 = this.ids == null ? 0 : this.ids.length;
                    int[] newArray3 = new int[i4 + arrayLength3];
                    if (i4 != 0) {
                        java.lang.System.arraycopy(this.ids, 0, newArray3, 0,
                                i4);
                    }
                    // No tags are read here, since packed values have none between them.
                    for (; i4 < newArray3.length; i4++) {
                        newArray3[i4] = input.readInt32();
                    }
                    this.ids = newArray3;
                    // This restores the outer limit so that parsing continues after the block.
                    input.popLimit(limit);
                    break;
                case 96:
                    this.flags = input.readInt32();
                    break;
                case 104:
                    this.enabled = input.readBool();
                    break;
                case 112:
                    this.mode = input.readInt32();
                    break;
                case 120:
                    this.priority = input.readInt32();
                    break;
                default:
                    // Other tags are skipped and their contents are not kept. An end-group tag
                    // ends parsing and returns this instance.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written even when status is 0, unlike the other scalars, which are left out
        // at their default.
        output.writeInt32(1, this.status);
        if (this.total != 0) {
            output.writeInt32(2, this.total);
        }
        if (this.hasMore != false) {
            output.writeBool(3, this.hasMore);
        }
        if (this.offset != 0) {
            output.writeInt32(4, this.offset);
        }
        if (this.limit != 0) {
            output.writeInt32(5, this.limit);
        }
        if (this.level != 0) {
            output.writeInt32(6, this.level);
        }
        if (this.ttl != 0) {
            output.writeInt32(7, this.ttl);
        }
        if (this.weight != 0) {
            output.writeInt32(8, this.weight);
        }
        // Each non-null string goes out as its own field 9 entry, so the read side sees a run of
        // tag 74.
        if (this.names != null && this.names.length > 0) {
            for (int i = 0; i < this.names.length; i++) {
                String element = this.names[i];
                if (element != null) {
                    output.writeString(9, element);
                }
            }
        }
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                String element = this.tags[i];
                if (element != null) {
                    output.writeString(10, element);
                }
            }
        }
        // ids are written as one tag-11 varint each and never packed; mergeFrom reads them through
        // case 88.
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; i++) {
                int element = this.ids[i];
                output.writeInt32(11, element);
            }
        }
        if (this.flags != 0) {
            output.writeInt32(12, this.flags);
        }
        if (this.enabled != false) {
            output.writeBool(13, this.enabled);
        }
        if (this.mode != 0) {
            output.writeInt32(14, this.mode);
        }
        if (this.priority != 0) {
            output.writeInt32(15, this.priority);
        }
        super.writeTo(output);
    }

}
