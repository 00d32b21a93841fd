/*
 * Holds a reply with a migrate code, a result code, a retry delay and a success flag, and converts
 * it to and from protocol buffer nano bytes. computeSerializedSize and writeTo use the same rules
 * for which fields to emit, so the reported size matches the bytes written, and mergeFrom reads
 * those bytes back. The CREATOR lets instances cross an Android Parcel as their encoded bytes.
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

public final class VCProto$GetMigrateCodeResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$GetMigrateCodeResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$GetMigrateCodeResponse.class);
    public boolean success;
    public String migrateCode;
    public int resultCode;
    public int retryAfter;

    public VCProto$GetMigrateCodeResponse() {
        this.resultCode = 0;
        this.migrateCode = "";
        this.retryAfter = 0;
        this.success = false;
        // -1 marks the size as not yet computed, so the first getCachedSize call runs
        // computeSerializedSize and stores the result.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // resultCode is counted even when it is 0. The other fields are counted only when they
        // differ from their constructor defaults. writeTo makes the same choices, so the two
        // methods must change together.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        if (!this.migrateCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.migrateCode);
        }
        int retryAfter = this.retryAfter;
        if (retryAfter != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, retryAfter);
        }
        boolean success = this.success;
        if (success) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, success);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        while ((readTag = codedInputByteBufferNano.readTag()) != 0) {
            // Each tag is the field number shifted left three bits plus the wire type. So 8 is
            // field 1 varint, 18 is field 2 length-delimited, 24 is field 3 and 32 is field 4. A
            // field missing from the input keeps its constructor default, so an omitted retryAfter
            // and an explicit 0 read the same.
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
                continue;
            }
            if (readTag == 18) {
                this.migrateCode = codedInputByteBufferNano.readString();
                continue;
            }
            if (readTag == 24) {
                this.retryAfter = codedInputByteBufferNano.readInt32();
                continue;
            }
            if (readTag == 32) {
                this.success = codedInputByteBufferNano.readBool();
                continue;
            }
            // Unrecognised tags are skipped and not stored. A false return, which comes from an
            // end-group tag, stops parsing.
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) break;
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        if (!this.migrateCode.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.migrateCode);
        }
        int retryAfter = this.retryAfter;
        if (retryAfter != 0) {
            codedOutputByteBufferNano.writeInt32(3, retryAfter);
        }
        boolean success = this.success;
        if (success) {
            codedOutputByteBufferNano.writeBool(4, success);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
