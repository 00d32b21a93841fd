/*
 * Describes a chat entry by id, name and URL strings as a protobuf nano message that can also
 * travel in an Android Parcel. The id is always written as field 1, even when empty, while name
 * and URL are written as fields 2 and 3 only when non-empty. computeSerializedSize mirrors writeTo
 * exactly, and mergeFrom reads the three length-delimited fields back from tags 10, 18 and 26.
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
 * @brief 聊天入口信息
 */
public final class VCProto$ChatEntryInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$ChatEntryInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$ChatEntryInfo.class);
    public String entryId;
    public String entryName;
    public String entryUrl;

    public VCProto$ChatEntryInfo() {
        super();
        this.entryId = "";
        this.entryName = "";
        this.entryUrl = "";
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Example: id "e1", name "Hi" and an empty URL give (1+1+2)+(1+1+2)+0=8 bytes; an empty id
        // still costs 2.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.entryId);
        if (!this.entryName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.entryName);
        }
        return !this.entryUrl.equals("") ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.entryUrl) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.entryId = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.entryName = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.entryUrl = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Written unconditionally to match the size computation, so a reader always receives field
        // 1.
        codedOutputByteBufferNano.writeString(1, this.entryId);
        if (!this.entryName.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.entryName);
        }
        if (!this.entryUrl.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.entryUrl);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
