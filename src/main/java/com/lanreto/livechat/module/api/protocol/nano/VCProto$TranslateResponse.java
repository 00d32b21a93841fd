/*
 * Carries a result code and an optional translated text as a protocol buffer message that can be
 * put in an Android Parcel. The code is sized and written on every call, while the text is left
 * out when it equals the empty string, so an empty text and an absent one look the same to a
 * reader.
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

public final class VCProto$TranslateResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$TranslateResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$TranslateResponse.class);
    public int code;
    public String translatedText;

    public VCProto$TranslateResponse() {
        this.code = 0;
        this.translatedText = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        // translatedText must not be null here, because calling equals on null throws
        // NullPointerException; the same test in writeTo keeps size and output matched. Example:
        // code 0 and text "ok" give 2 + 4 = 6 bytes above the base size.
        return !this.translatedText.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(2, this.translatedText) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 8 is field 1 as a varint and 18 is field 2 length-delimited; 0 ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.code = input.readInt32();
                    continue;
                case 18:
                    this.translatedText = input.readString();
                    continue;
                default:
                    // Unknown tags are skipped; a false result stops parsing early.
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
        output.writeInt32(1, this.code);
        // Same condition as in computeSerializedSize, so a null text fails here as well.
        if (!this.translatedText.equals("")) {
            output.writeString(2, this.translatedText);
        }
        super.writeTo(output);
    }
}
