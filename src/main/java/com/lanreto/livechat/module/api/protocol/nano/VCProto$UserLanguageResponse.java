/*
 * Serializes a reply with an int result code, an int total and a repeated list of UserLanguageInfo
 * entries. The constructor points the list at a shared empty array, so the field is never null
 * after construction. mergeFrom appends parsed entries by growing a new array, and the size and
 * write passes skip null slots alike.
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

public final class VCProto$UserLanguageResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$UserLanguageResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserLanguageResponse.class);
    /**
     * Starts as the shared zero-length array from UserLanguageInfo, so an empty reply allocates no
     * new array.
     */
    public VCProto$UserLanguageInfo[] languages;
    public int resultCode = 0;
    public int total = 0;

    public VCProto$UserLanguageResponse() {
        // Double-checked locking: the unsynchronized test avoids the lock once the array exists,
        // and the second test inside the lock stops two threads from each creating one.
        if (VCProto$UserLanguageInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$UserLanguageInfo.emptyArray == null) {
                    VCProto$UserLanguageInfo.emptyArray = new VCProto$UserLanguageInfo[0];
                }
            }
        }
        this.languages = VCProto$UserLanguageInfo.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // resultCode always costs at least two bytes; total is added only when non-zero.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        int total = this.total;
        if (total != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, total);
        }
        VCProto$UserLanguageInfo[] languages = this.languages;
        if (languages == null || languages.length <= 0) {
            return computeSerializedSize;
        }
        int index = 0;
        while (true) {
            VCProto$UserLanguageInfo[] currentLanguages = this.languages;
            if (index >= currentLanguages.length) {
                return computeSerializedSize;
            }
            VCProto$UserLanguageInfo info = currentLanguages[index];
            // Null entries are skipped, so they occupy neither size nor output; each present entry
            // adds a tag, a length and its body (six bytes or more).
            if (info != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, info);
            }
            index++;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.total = codedInputByteBufferNano.readInt32();
            } else if (readTag == 26) {
                // This counts how many tag-26 entries follow back to back, including the one whose
                // tag was just read, and leaves the input position unchanged.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                VCProto$UserLanguageInfo[] languages = this.languages;
                int length = languages == null ? 0 : languages.length;
                // For example, with 2 entries already held and 3 consecutive on the wire, a 5-slot
                // array is made and the first 2 are copied in.
                VCProto$UserLanguageInfo[] newLanguages = new VCProto$UserLanguageInfo[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(languages, 0, newLanguages, 0, length);
                }
                // Every entry except the last is followed by reading the next tag, which is known
                // to be 26. In the example, slots 2 and 3 are read this way.
                while (length < newLanguages.length - 1) {
                    newLanguages[length] = new VCProto$UserLanguageInfo();
                    codedInputByteBufferNano.readMessage(newLanguages[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The final entry is read without consuming a tag, so the outer loop reads
                // whatever tag follows the run; in the example that is slot 4.
                newLanguages[length] = new VCProto$UserLanguageInfo();
                codedInputByteBufferNano.readMessage(newLanguages[length]);
                this.languages = newLanguages;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The write order (resultCode, then total if non-zero, then each non-null entry) matches
        // the order of the size computation.
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        int total = this.total;
        if (total != 0) {
            codedOutputByteBufferNano.writeInt32(2, total);
        }
        VCProto$UserLanguageInfo[] languages = this.languages;
        if (languages != null && languages.length > 0) {
            int index = 0;
            while (true) {
                VCProto$UserLanguageInfo[] currentLanguages = this.languages;
                if (index >= currentLanguages.length) {
                    break;
                }
                VCProto$UserLanguageInfo info = currentLanguages[index];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(3, info);
                }
                index++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
