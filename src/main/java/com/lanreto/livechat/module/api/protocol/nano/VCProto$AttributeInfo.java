/*
 * Holds one attribute as four strings, key, value, type and description, in a protobuf nano
 * message that can also travel in an Android Parcel. Each field follows proto3-style defaults: an
 * empty string is neither counted nor written, and a missing field reads back as the empty string
 * set in the constructor. computeSerializedSize and writeTo test the same four conditions in the
 * same order, so the cached size matches the written bytes. mergeFrom maps tags 10, 18, 26 and 34
 * to fields 1 to 4.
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
 * @brief 属性信息
 */
public final class VCProto$AttributeInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AttributeInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AttributeInfo.class);
    public String description;
    public String key;
    public String type;
    public String value;

    /**
     * Fields start as empty strings rather than null, because sizing and writing call equals on
     * each of them.
     */
    public VCProto$AttributeInfo() {
        super();
        this.key = "";
        this.value = "";
        this.type = "";
        this.description = "";
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.key.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.key);
        }
        if (!this.value.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        if (!this.type.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.type);
        }
        // Example: key "k" with all other fields empty costs 1+1+1=3 bytes; a field whose value is
        // "" adds nothing.
        return !this.description.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.description) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.key = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.value = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.type = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.description = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in the same order and under the same emptiness tests that
        // computeSerializedSize uses.
        if (!this.key.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.key);
        }
        if (!this.value.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.value);
        }
        if (!this.type.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.type);
        }
        if (!this.description.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.description);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
