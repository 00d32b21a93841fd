/*
 * Carries a result code and a list of language strings for an anchor-language lookup, converting
 * them to and from protobuf wire format, with Parcel support. Field 1 is an int32 that is always
 * written; field 2 is a repeated string written once per non-null element. mergeFrom appends
 * incoming strings to any array already held, growing it in batches sized by how many field-2
 * entries follow in a row.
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

public final class VeegoProto$AnchorLanguagesResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$AnchorLanguagesResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$AnchorLanguagesResponse.class);
    public int resultCode = 0;
    public String[] languages = WireFormatNano.EMPTY_STRING_ARRAY;

    public VeegoProto$AnchorLanguagesResponse() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        String[] strArr;
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        String[] strArr2 = this.languages;
        // A null or empty array adds nothing; null elements are skipped here exactly as they are
        // in writeTo.
        if (strArr2 != null && strArr2.length > 0) {
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                strArr = this.languages;
                if (i >= strArr.length) {
                    break;
                }
                String str = strArr[i];
                if (str != null) {
                    i3++;
                    i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i++;
            }
            // Each element costs its length-prefixed bytes plus one tag byte, since tag 18 fits in
            // a single varint byte. For example, "en" and "fr" give (1+2)+(1+2) = 6 plus 2 tag
            // bytes, for 8 in total.
            computeSerializedSize = computeSerializedSize + i2 + (i3 * 1);
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
            } else if (readTag != 18) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                // Counts how many tag-18 entries follow in a row, starting with the one whose tag
                // was just read, without consuming them; the array grows by that count.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                String[] strArr = this.languages;
                int length = strArr == null ? 0 : strArr.length;
                int i = repeatedFieldArrayLength + length;
                String[] strArr2 = new String[i];
                if (length != 0) {
                    System.arraycopy(strArr, 0, strArr2, 0, length);
                }
                // Each entry but the last is read and then the following tag is consumed, since
                // the count guarantees it is another 18. The last entry leaves the tag after it
                // for the outer loop. With one existing element and three entries, the new array
                // has 4 slots: indices 1 and 2 are filled here and index 3 just below.
                while (length < i - 1) {
                    strArr2[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                strArr2[length] = codedInputByteBufferNano.readString();
                this.languages = strArr2;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        String[] strArr = this.languages;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.languages;
                if (i >= strArr2.length) {
                    break;
                }
                String str = strArr2[i];
                if (str != null) {
                    // Every element is written with its own tag 18, so the field is never packed.
                    codedOutputByteBufferNano.writeString(2, str);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
