/*
 * Holds an app name and a list of tags as a protobuf nano message that can also travel in an
 * Android Parcel. writeTo emits the name as field 1 every time, even when it is empty, and emits
 * each non-null tag as its own field 2 entry. computeSerializedSize must count exactly those
 * bytes, because the library sizes its output from that figure. mergeFrom reads the same wire
 * layout back and appends tags to any already held instead of replacing them. getCachedInstances
 * lazily shares one empty array across threads.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * @brief 应用信息
 */
public final class VCProto$AppInfo extends ParcelableMessageNano {

    /**
     * Shared zero-length array, written once under the library's lazy-init lock; volatile means a
     * thread that sees it non-null also sees the finished array.
     */
    public static volatile VCProto$AppInfo[] cachedInstances;

    /**
     * Double-checked locking: the outer null test skips the lock after the first call, and the
     * inner test stops two racing threads from each assigning a new array.
     */
    public static VCProto$AppInfo[] getCachedInstances() {
        if (cachedInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedInstances == null) {
                    cachedInstances = new VCProto$AppInfo[0];
                }
            }
        }
        return cachedInstances;
    }

    public String appName;
    /**
     * Repeated field 2; null elements may sit in the array but are skipped both when sizing and
     * when writing.
     */
    public String[] appTags;

    public static final Parcelable.Creator<VCProto$AppInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AppInfo.class);

    public VCProto$AppInfo() {
        super();
        this.appName = "";
        this.appTags = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the size as not yet computed, so the library calls computeSerializedSize on
        // first use.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.appName);
        String[] tags = this.appTags;
        if (tags != null && tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            // Tag 18 fits in one byte, which is why each written element adds one tag byte.
            // Example: name "ab" costs 1+1+2=4; tags {"x", null, "yz"} give dataCount 2 and
            // dataSize 2+3=5; the total is 4+5+2=11.
            for (String str : this.appTags) {
                if (str != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
            }
            return size + dataSize + (dataCount * 1);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            // A tag packs field number and wire type as number*8+type, so 10 is field 1 and 18 is
            // field 2, both length-delimited.
            if (tag == 10) {
                this.appName = codedInputByteBufferNano.readString();
            } else if (tag == 18) {
                // getRepeatedFieldArrayLength counts this entry plus the run of directly following
                // tag-18 entries, then rewinds, so the array grows once per run. Example: one held
                // tag and a run of three give a length-4 array. Indices 1 and 2 are filled in the
                // loop, each followed by reading the next tag. Index 3 is read last without a tag
                // read, so the outer loop reads the next field's tag.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int length = this.appTags == null ? 0 : this.appTags.length;
                String[] newArray = new String[repeatedFieldArrayLength + length];
                if (length != 0) {
                    System.arraycopy(this.appTags, 0, newArray, 0, length);
                }
                while (length < newArray.length - 1) {
                    newArray[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newArray[length] = codedInputByteBufferNano.readString();
                this.appTags = newArray;
            } else {
                // Unknown fields are skipped and not kept; a false return, on an end-group tag,
                // ends parsing.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    break;
                }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.appName);
        String[] tags = this.appTags;
        if (tags != null && tags.length > 0) {
            int i = 0;
            while (true) {
                String[] currentTags = this.appTags;
                if (i >= currentTags.length) {
                    break;
                }
                String str = currentTags[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(2, str);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
