/*
 * Holds a search result made of a code, an optional nested card message, a total count and a
 * message string, and converts it to and from protobuf wire format. code is always encoded, while
 * vcard, total and message are left out when null, zero or empty. computeSerializedSize follows
 * exactly those rules, so its prediction matches what writeTo emits.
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

public final class VCProto$SearchAnchorResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$SearchAnchorResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$SearchAnchorResponse.class);
    public int code = 0;
    public String message = "";
    public int total = 0;
    public VCProto$VCard vcard = null;

    public VCProto$SearchAnchorResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // With code 0 and every other field at its default, the size is two bytes: tag 8 and a
        // one-byte zero.
        int serializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.vcard != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.vcard);
        }
        if (this.total != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.total);
        }
        // A non-empty message adds its tag, length prefix and UTF-8 bytes; an empty one adds
        // nothing.
        return !this.message.equals("") ? serializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.message) : serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.code = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                if (this.vcard == null) {
                    this.vcard = new VCProto$VCard();
                }
                codedInputByteBufferNano.readMessage(this.vcard);
            } else if (readTag == 24) {
                // Tags 24 and 34 are fields 3 and 4, and later values overwrite earlier ones.
                this.total = codedInputByteBufferNano.readInt32();
            } else if (readTag == 34) {
                this.message = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.code);
        if (this.vcard != null) {
            codedOutputByteBufferNano.writeMessage(2, this.vcard);
        }
        // A total of 0 is not written, so a reader cannot tell it apart from an absent total.
        if (this.total != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.total);
        }
        if (!this.message.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.message);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
