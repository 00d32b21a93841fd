/*
 * Holds a url, a data string, a start type, a pending timeout and lists of categories, excluded
 * packages and extras, encoded as a protocol-buffer message. writeTo emits fields in number order,
 * and computeSerializedSize must follow the same skip rules. url is always written; the other
 * scalars are written only when non-default. mergeFrom appends repeated entries to any already
 * present, so merging into a reused object grows its arrays rather than replacing them.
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

/**
 * Message with three repeated string fields: categories (2), excludePackages (3) and extras (5). Null
 * array entries are never counted or written, and a null array is treated like an empty one.
 */
public final class VCProto$IntentConfig extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$IntentConfig> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$IntentConfig.class);
    public String url;
    public String[] categories;
    public String data;
    public String[] extras;
    public int pendingTimeOut;
    public int startType;
    public String[] excludePackages;

    /**
     * The three arrays share WireFormatNano.EMPTY_STRING_ARRAY. Its length is zero, so nothing can
     * be stored in it, and mergeFrom replaces each array with a fresh one before filling it.
     */
    public VCProto$IntentConfig() {
        String[] strArr = WireFormatNano.EMPTY_STRING_ARRAY;
        this.url = "";
        this.categories = strArr;
        this.excludePackages = strArr;
        this.pendingTimeOut = 0;
        this.extras = strArr;
        this.startType = 0;
        this.data = "";
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.url);
        String[] strArr;
        int length;
        int i;
        // Repeated strings are sized without tags first, then one tag byte per non-null element is
        // added. Example: categories {"ab", null, "c"} adds (3 + 2) + 2 * 1 = 7 bytes.
        if (this.categories != null && this.categories.length > 0) {
            strArr = this.categories;
            length = strArr.length;
            int i2 = 0;
            int i3 = 0;
            for (i = 0; i < length; i++) {
                String str = strArr[i];
                if (str != null) {
                    i3++;
                    i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
            }
            // The multiplier 1 holds because tags 18, 26 and 42 each fit in one byte; a field
            // number above 15 needs two tag bytes per element, so it would have to change with it.
            computeSerializedSize = (computeSerializedSize + i2) + (i3 * 1);
        }
        if (this.excludePackages != null && this.excludePackages.length > 0) {
            strArr = this.excludePackages;
            length = strArr.length;
            i = 0;
            // i serves as the byte total and i4 as the non-null count; both start at 0.
            int i4 = i;
            for (int i5 = i; i5 < length; i5++) {
                String str2 = strArr[i5];
                if (str2 != null) {
                    i4++;
                    i += CodedOutputByteBufferNano.computeStringSizeNoTag(str2);
                }
            }
            computeSerializedSize = (computeSerializedSize + i) + (i4 * 1);
        }
        if (this.pendingTimeOut != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.pendingTimeOut);
        }
        // Here the string bytes go straight into the running total and only the tag count is added
        // after the loop, giving the same result as for the two arrays above.
        if (this.extras != null && this.extras.length > 0) {
            int i6 = 0;
            int i7 = i6;
            while (i6 < this.extras.length) {
                String str3 = this.extras[i6];
                if (str3 != null) {
                    i7++;
                    computeSerializedSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str3);
                }
                i6++;
            }
            computeSerializedSize = computeSerializedSize + (i7 * 1);
        }
        if (this.startType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.startType);
        }
        // url is always counted; data only when non-empty.
        return !this.data.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(7, this.data) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.url = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                // getRepeatedFieldArrayLength counts how many consecutive field-2 entries start
                // here and rewinds, so the whole run is read in one pass. Example: existing
                // categories {"a"} and three entries in a row give a new array of 4 with "a"
                // first.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int length = this.categories == null ? 0 : this.categories.length;
                String[] strings = new String[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.categories, 0, strings, 0, length);
                }
                // Each element but the last is followed by reading the next tag, which is the
                // field-2 tag just counted. The last element's trailing tag is left for the outer
                // loop.
                while (length < strings.length - 1) {
                    strings[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                strings[length] = codedInputByteBufferNano.readString();
                this.categories = strings;
            } else if (readTag == 26) {
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                int length = this.excludePackages == null ? 0 : this.excludePackages.length;
                String[] strings = new String[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.excludePackages, 0, strings, 0, length);
                }
                while (length < strings.length - 1) {
                    strings[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                strings[length] = codedInputByteBufferNano.readString();
                this.excludePackages = strings;
            } else if (readTag == 32) {
                this.pendingTimeOut = codedInputByteBufferNano.readInt32();
            } else if (readTag == 42) {
                // A run of field-5 entries elsewhere in the stream repeats this step and appends
                // again, so split runs accumulate in one array.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                int length = this.extras == null ? 0 : this.extras.length;
                String[] strings = new String[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.extras, 0, strings, 0, length);
                }
                while (length < strings.length - 1) {
                    strings[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                strings[length] = codedInputByteBufferNano.readString();
                this.extras = strings;
            } else if (readTag == 48) {
                this.startType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 58) {
                this.data = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // url is written even when empty. Repeated entries get one tag per element, nulls are
        // skipped, and an empty or null array writes nothing.
        codedOutputByteBufferNano.writeString(1, this.url);
        int i = 0;
        String str;
        if (this.categories != null && this.categories.length > 0) {
            for (int i2 = 0; i2 < this.categories.length; i2++) {
                str = this.categories[i2];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(2, str);
                }
            }
        }
        if (this.excludePackages != null && this.excludePackages.length > 0) {
            for (int i3 = 0; i3 < this.excludePackages.length; i3++) {
                str = this.excludePackages[i3];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(3, str);
                }
            }
        }
        if (this.pendingTimeOut != 0) {
            codedOutputByteBufferNano.writeInt32(4, this.pendingTimeOut);
        }
        if (this.extras != null && this.extras.length > 0) {
            // This loop reuses i, which starts at 0 and is untouched by the loops above, to walk
            // extras in order.
            while (true) {
                int i3 = i;
                if (i3 >= this.extras.length) {
                    break;
                }
                str = this.extras[i3];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(5, str);
                }
                i = i3 + 1;
            }
        }
        if (this.startType != 0) {
            codedOutputByteBufferNano.writeInt32(6, this.startType);
        }
        if (!this.data.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.data);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
