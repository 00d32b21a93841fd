/*
 * Pairs a language code with a list of nested VCProto$TabInfo messages and encodes both as a
 * protocol-buffer message. Each tab is written as a length-delimited embedded message under field
 * 2. mergeFrom builds a new VCProto$TabInfo for every entry it reads and appends it to any tabs
 * already held. The zero-length arrays of both types are created once, under the shared nano lock,
 * and then reused.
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

public final class VCProto$LanguageInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LanguageInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LanguageInfo.class);
    public static volatile VCProto$LanguageInfo[] emptyArray;
    public String languageCode;
    public VCProto$TabInfo[] tabs;

    /**
     * Double-checked lazy initialization: the volatile field lets the unlocked first check see a
     * fully built array, and the second check inside the lock keeps two threads from each creating
     * one.
     */
    public static VCProto$LanguageInfo[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new VCProto$LanguageInfo[0];
                }
            }
        }
        return emptyArray;
    }

    public VCProto$LanguageInfo() {
        this.languageCode = "";
        // Uses the same lazy pattern for the tab type's shared empty array, so a new instance with
        // no tabs writes nothing for field 2.
        if (VCProto$TabInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$TabInfo._emptyArray == null) {
                    VCProto$TabInfo._emptyArray = new VCProto$TabInfo[0];
                }
            }
        }
        this.tabs = VCProto$TabInfo._emptyArray;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.languageCode);
        if (this.tabs != null && this.tabs.length > 0) {
            for (int i = 0; i < this.tabs.length; i++) {
                VCProto$TabInfo vCProto$TabInfo = this.tabs[i];
                if (vCProto$TabInfo != null) {
                    // computeMessageSize counts the tag, the length prefix and the tab's own
                    // serialized size; null tabs are skipped here and in writeTo alike.
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, vCProto$TabInfo);
                }
            }
        }
        return computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.languageCode = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                // Counts the run of consecutive field-2 entries, then grows the array by that
                // many, keeping existing tabs at the front. Example: 1 existing tab and 2 entries
                // read give an array of 3.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int length = this.tabs == null ? 0 : this.tabs.length;
                VCProto$TabInfo[] vCProto$TabInfoArr = new VCProto$TabInfo[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.tabs, 0, vCProto$TabInfoArr, 0, length);
                }
                while (length < vCProto$TabInfoArr.length - 1) {
                    vCProto$TabInfoArr[length] = new VCProto$TabInfo();
                    codedInputByteBufferNano.readMessage(vCProto$TabInfoArr[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                vCProto$TabInfoArr[length] = new VCProto$TabInfo();
                // The tag after the last entry is not consumed here, so the outer loop reads it
                // next.
                codedInputByteBufferNano.readMessage(vCProto$TabInfoArr[length]);
                this.tabs = vCProto$TabInfoArr;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.languageCode);
        if (this.tabs != null && this.tabs.length > 0) {
            for (int i = 0; i < this.tabs.length; i++) {
                VCProto$TabInfo vCProto$TabInfo = this.tabs[i];
                if (vCProto$TabInfo != null) {
                    codedOutputByteBufferNano.writeMessage(2, vCProto$TabInfo);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
