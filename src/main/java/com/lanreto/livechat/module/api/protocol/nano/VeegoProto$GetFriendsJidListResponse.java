/*
 * Defines a protobuf nano message that can also be passed through Android Parcels, with an int32
 * count as field 1, repeated strings as field 2 and a cursor string as field 3.
 * computeSerializedSize and writeTo visit the fields in the same order and apply the same skip
 * rules, so the reported size matches the bytes written. mergeFrom reads tags until the input ends
 * or a field cannot be parsed, and appends incoming strings to the existing array instead of
 * replacing it.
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

public final class VeegoProto$GetFriendsJidListResponse extends ParcelableMessageNano {
    /**
     * Builds instances from a Parcel through the nano Parcelable helper, which needs the concrete
     * class to create an empty message before merging into it.
     */
    public static final Parcelable.Creator<VeegoProto$GetFriendsJidListResponse> CREATOR = new
        ParcelableMessageNanoCreator<VeegoProto$GetFriendsJidListResponse>(VeegoProto$GetFriendsJidListResponse.class);
    public int total;
    public String[] friendJids;
    public String nextCursor;

    /**
     * cachedSize of -1 marks the serialized size as not yet computed, so the next size request
     * computes it again.
     */
    public VeegoProto$GetFriendsJidListResponse() {
        this.total = 0;
        this.friendJids = WireFormatNano.EMPTY_STRING_ARRAY;
        this.nextCursor = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int n = super.computeSerializedSize();
        // The count is always included, even when zero, because writeTo always writes field 1.
        n += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        // Null entries are skipped here and in writeTo alike, so {"a", null, "b"} contributes two
        // entries, not three.
        if (this.friendJids != null && this.friendJids.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (i < this.friendJids.length) {
                final String element = this.friendJids[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                ++i;
            }
            n += dataSize;
            // Tag 18 (field 2, length-delimited) fits in one byte, so each non-null string adds
            // one tag byte. For example, two 5-character ASCII strings give dataSize 2*(1+5)=12,
            // plus 2 tag bytes, for 14 in total.
            n += 1 * dataCount;
        }
        // An empty cursor is left off the wire, matching the same check in writeTo.
        if (!this.nextCursor.equals("")) {
            n += CodedOutputByteBufferNano.computeStringSize(3, this.nextCursor);
        }
        return n;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag of 0 means the input has ended.
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                // Tag 8 is field 1 with the varint wire type.
                case 8: {
                    this.total = input.readInt32();
                    continue;
                }
                case 18: {
                    // Counts how many field-2 entries follow one another from the current
                    // position, then rewinds, so the whole run can go into one array allocation.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing strings are kept and new ones are appended. Merging two inputs that
                    // each hold one string leaves an array of two.
                    final int linkCount = (this.friendJids == null) ? 0 : this.friendJids.length;
                    final String[] newLinks = new String[linkCount + arrayLength];
                    if (linkCount != 0) {
                        System.arraycopy(this.friendJids, 0, newLinks, 0, linkCount);
                    }
                    int i = linkCount;
                    // The next tag is consumed between elements, where it is known to be 18. The
                    // last element is read after the loop, so the tag that follows the run is left
                    // for the outer readTag.
                    while (i < newLinks.length - 1) {
                        newLinks[i] = input.readString();
                        input.readTag();
                        ++i;
                    }
                    newLinks[i] = input.readString();
                    this.friendJids = newLinks;
                    continue;
                }
                case 26: {
                    this.nextCursor = input.readString();
                    continue;
                }
                default: {
                    // Unknown fields are skipped. A false result, such as an end-group tag, stops
                    // parsing and returns what has been read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.total);
        if (this.friendJids != null && this.friendJids.length > 0) {
            for (int i = 0; i < this.friendJids.length; ++i) {
                final String element = this.friendJids[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if (!this.nextCursor.equals("")) {
            output.writeString(3, this.nextCursor);
        }
        // Called after the declared fields, so anything the base class writes comes after field 3.
        super.writeTo(output);
    }
}
