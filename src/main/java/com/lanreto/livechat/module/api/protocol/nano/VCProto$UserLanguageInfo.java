/*
 * Serializes one language entry made of a code string, a display name string and a selected flag.
 * All three fields are written on every call, even at their defaults. emptyArray holds a shared
 * zero-length array that UserLanguageResponse uses as its initial list.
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

public final class VCProto$UserLanguageInfo extends ParcelableMessageNano {
    /**
     * This is created lazily under InternalNano.LAZY_INIT_LOCK by UserLanguageResponse. volatile
     * makes its double-checked null test see a fully built array.
     */
    public static volatile VCProto$UserLanguageInfo[] emptyArray;
    public static final Parcelable.Creator<VCProto$UserLanguageInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserLanguageInfo.class);
    public String languageCode = "";
    public String languageName = "";
    public boolean selected = false;

    public VCProto$UserLanguageInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // All three fields are counted unconditionally, so the smallest entry costs six bytes: two
        // per empty string and two for the bool.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.languageCode) + CodedOutputByteBufferNano.computeStringSize(2, this.languageName) + CodedOutputByteBufferNano.computeBoolSize(3, this.selected);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 and 18 are length-delimited fields 1 and 2, and 24 is field 3 as a varint.
            if (readTag == 10) {
                this.languageCode = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.languageName = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                this.selected = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.languageCode);
        codedOutputByteBufferNano.writeString(2, this.languageName);
        // selected is written even when false, to match the unconditional count in
        // computeSerializedSize.
        codedOutputByteBufferNano.writeBool(3, this.selected);
        super.writeTo(codedOutputByteBufferNano);
    }
}
