/*
 * Holds one status entry of four scalar fields and converts it to and from protobuf wire format
 * through the nano runtime. mergeFrom fills the fields from a byte stream and writeTo emits them.
 * computeSerializedSize predicts how many bytes writeTo will produce, so both methods must treat
 * the same fields the same way. CREATOR lets instances be passed through Android Parcels.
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

public final class VCProto$RewardSMSStatus extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$RewardSMSStatus> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$RewardSMSStatus.class);
    // Shared empty array, created lazily by VCProto$RewardSMSStatusResponse.
    public static volatile VCProto$RewardSMSStatus[] defaultInstances;
    public int remaining = 0;
    public int status = 0;
    public String text = "";
    public int total = 0;

    public VCProto$RewardSMSStatus() {
        // -1 marks the size as not yet computed, so the runtime calls computeSerializedSize when
        // the size is first needed instead of using a stale value.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Every field is counted even at its default, because writeTo also writes all four
        // unconditionally; an empty text still costs two bytes, tag 10 plus a zero length.
        return (((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.text)) + CodedOutputByteBufferNano.computeInt32Size(2, this.status)) + CodedOutputByteBufferNano.computeInt32Size(3, this.total)) + CodedOutputByteBufferNano.computeInt32Size(4, this.remaining);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 10 is field 1
            // length-delimited, and 16, 24 and 32 are fields 2 to 4 as varints; 0 means the input
            // ended.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.text = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                this.status = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                this.total = codedInputByteBufferNano.readInt32();
            } else if (readTag == 32) {
                this.remaining = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.text);
        codedOutputByteBufferNano.writeInt32(2, this.status);
        codedOutputByteBufferNano.writeInt32(3, this.total);
        codedOutputByteBufferNano.writeInt32(4, this.remaining);
        super.writeTo(codedOutputByteBufferNano);
    }
}
