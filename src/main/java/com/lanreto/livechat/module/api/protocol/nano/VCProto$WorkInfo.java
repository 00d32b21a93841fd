/*
 * Holds one work-history entry as protobuf fields 1 to 5: employer, job title, a current-job flag,
 * a description and a count of years. Unlike its neighbours it drops default values: empty
 * strings, false and zero are neither counted nor written. computeSerializedSize and writeTo must
 * therefore apply identical checks. mergeFrom fills fields by tag and leaves absent ones at their
 * defaults.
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

public final class VCProto$WorkInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WorkInfo> CREATOR = new ParcelableMessageNanoCreator<VCProto$WorkInfo>(VCProto$WorkInfo.class);
    public String companyName = "";
    public boolean current = false;
    public String description = "";
    public String title = "";
    public int years = 0;

    public VCProto$WorkInfo() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The same equals("") test appears in writeTo, which keeps the size and the output in
        // agreement. The string fields must not be null, since calling equals on null throws.
        if (!this.companyName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.companyName);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        boolean current = this.current;
        if (current) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, current);
        }
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
        }
        int years = this.years;
        // years = 3 adds 2 bytes (tag 40 plus a one-byte varint), while years = 0 adds nothing.
        return years != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, years) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.companyName = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                // Tag 24 is field 3 as a varint. A received false simply sets the default again.
                this.current = codedInputByteBufferNano.readBool();
            } else if (readTag == 34) {
                this.description = codedInputByteBufferNano.readString();
            } else if (readTag == 40) {
                this.years = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.companyName.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.companyName);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.title);
        }
        boolean current = this.current;
        if (current) {
            codedOutputByteBufferNano.writeBool(3, current);
        }
        if (!this.description.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.description);
        }
        int years = this.years;
        // Because zero is omitted, a reader cannot tell an explicit 0 from an unset value; both
        // parse back as 0.
        if (years != 0) {
            codedOutputByteBufferNano.writeInt32(5, years);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
