/*
 * Holds five strings (userId, oldServer, newServer, token and reason) and encodes them as protobuf
 * fields 1 to 5 with the nano runtime. All five are sized and written unconditionally, so even
 * empty strings appear on the wire as zero-length fields. mergeFrom reads them back by tag.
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

public final class VCProto$MigrateInfo extends ParcelableMessageNano {
    /**
     * Creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$MigrateInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MigrateInfo.class);
    public String newServer;
    public String oldServer;
    public String reason;
    public String token;
    public String userId;

    /**
     * Strings start empty rather than null because the write path passes each one to the output
     * helpers without any check.
     */
    public VCProto$MigrateInfo() {
        this.userId = "";
        this.oldServer = "";
        this.newServer = "";
        this.token = "";
        this.reason = "";
        this.cachedSize = -1;
    }

    /**
     * Sums all five string fields without skipping empty ones, matching writeTo exactly. For an
     * empty string each field costs 2 bytes: one tag byte plus one length byte of 0.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.userId);
        return ((((computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.oldServer)) + CodedOutputByteBufferNano.computeStringSize(3, this.newServer)) + CodedOutputByteBufferNano.computeStringSize(4, this.token)) + CodedOutputByteBufferNano.computeStringSize(5, this.reason));
    }

    /**
     * Tags 10, 18, 26, 34 and 42 are fields 1 to 5 with wire type 2 (for example 5*8+2=42). Any
     * other tag is skipped, and a false return from parseUnknownField ends reading.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.userId = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.oldServer = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.newServer = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.token = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.reason = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Writes every field in number order without default checks, mirroring computeSerializedSize.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.userId);
        codedOutputByteBufferNano.writeString(2, this.oldServer);
        codedOutputByteBufferNano.writeString(3, this.newServer);
        codedOutputByteBufferNano.writeString(4, this.token);
        codedOutputByteBufferNano.writeString(5, this.reason);
        super.writeTo(codedOutputByteBufferNano);
    }
}
