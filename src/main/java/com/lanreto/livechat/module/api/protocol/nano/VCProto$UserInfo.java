/*
 * Serializes a user record made of string ids, a password, an int gender and optional profile
 * strings and ints. Requests nest it as a sub-message, and mergeFrom fills it back in by field
 * number. Fields 7 and 8 are not defined, so their tags fall through to the unknown-field skip.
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
 * Profile block nested in several requests; the first four fields are always written, signature,
 * country and the fields 9 to 11 (token, role, accountType) only when set.
 */
public final class VCProto$UserInfo extends ParcelableMessageNano {
    /**
     * Lets an instance be parcelled; the creator needs the public no-argument constructor.
     */
    public static final Parcelable.Creator<VCProto$UserInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserInfo.class);
    public String userId = "";
    public String jid = "";
    public String password = "";
    public int gender = 0;
    public String signature = "";
    public String country = "";
    public String token = "";
    public int role = 0;
    public int accountType = 0;

    public VCProto$UserInfo() {
        // -1 forces the next size query to run computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The four leading fields are counted unconditionally. Even a default instance therefore
        // costs eight bytes: three empty strings at two bytes each, plus gender 0 at two bytes. A
        // userId of "ab" alone costs four bytes: tag, length 2 and two characters.
        int computeStringSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.userId) + CodedOutputByteBufferNano.computeStringSize(2, this.jid) + CodedOutputByteBufferNano.computeStringSize(3, this.password) + CodedOutputByteBufferNano.computeInt32Size(4, this.gender);
        if (!this.signature.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(5, this.signature);
        }
        // Each optional field is counted under the same test that writeTo uses to write it, which
        // keeps the computed size equal to the bytes written.
        int sizeWithAdded = !this.country.equals("") ? computeStringSize + CodedOutputByteBufferNano.computeStringSize(6, this.country) : computeStringSize;
        if (!this.token.equals("")) {
            sizeWithAdded += CodedOutputByteBufferNano.computeStringSize(9, this.token);
        }
        // A negative role or accountType is sign-extended and costs ten varint bytes plus its tag.
        if (this.role != 0) {
            sizeWithAdded += CodedOutputByteBufferNano.computeInt32Size(10, this.role);
        }
        if (this.accountType != 0) {
            sizeWithAdded += CodedOutputByteBufferNano.computeInt32Size(11, this.accountType);
        }
        return sizeWithAdded;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 10 to 50 in steps of 8 are fields 1 to 6; 42 and 50 are length-delimited fields 5
            // and 6, and 32 is field 4 as a varint. 74 is field 9 length-delimited (9<<3|2), while
            // 80 and 88 are varint fields 10 and 11.
            if (readTag == 10) {
                this.userId = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.jid = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.password = codedInputByteBufferNano.readString();
            } else if (readTag == 32) {
                this.gender = codedInputByteBufferNano.readInt32();
            } else if (readTag == 42) {
                this.signature = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                this.country = codedInputByteBufferNano.readString();
            } else if (readTag == 74) {
                this.token = codedInputByteBufferNano.readString();
            } else if (readTag == 80) {
                this.role = codedInputByteBufferNano.readInt32();
            } else if (readTag == 88) {
                this.accountType = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.userId);
        codedOutputByteBufferNano.writeString(2, this.jid);
        codedOutputByteBufferNano.writeString(3, this.password);
        codedOutputByteBufferNano.writeInt32(4, this.gender);
        if (!this.signature.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.signature);
        }
        if (!this.country.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.country);
        }
        if (!this.token.equals("")) {
            codedOutputByteBufferNano.writeString(9, this.token);
        }
        if (this.role != 0) {
            codedOutputByteBufferNano.writeInt32(10, this.role);
        }
        if (this.accountType != 0) {
            codedOutputByteBufferNano.writeInt32(11, this.accountType);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
