/*
 * Holds a two-field reply with remainingCount and remainingTime as protobuf nano int32 fields 1
 * and 2, and converts it to and from the wire format. computeSerializedSize and writeTo must agree
 * field by field, because the library sizes the buffer from the first before the second writes.
 * Both always emit remainingCount but skip remainingTime when it is zero. mergeFrom reads tags
 * until the input ends, and each field is overwritten every time it appears.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$QueryMatchRemainingResponse extends ParcelableMessageNano {
    /**
     * Lets the message pass through Android Parcels by way of its nano serialized bytes.
     */
    public static final Creator<VCProto$QueryMatchRemainingResponse> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$QueryMatchRemainingResponse.class);
    public int remainingCount = 0;
    public int remainingTime = 0;

    public VCProto$QueryMatchRemainingResponse() {
        // A value of -1 marks the serialized size as not yet computed, so the library calls
        // computeSerializedSize before relying on it.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Field 1 is counted even when it is zero, which matches writeTo always writing it. For
        // example, remainingCount 0 still costs one tag byte plus one value byte.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.remainingCount);
        int i = this.remainingTime;
        return i != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0). A later occurrence
                    // replaces the earlier value.
                    this.remainingCount = input.readInt32();
                } else if (tag == 16) {
                    this.remainingTime = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.remainingCount);
        int i = this.remainingTime;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        super.writeTo(output);
    }
}
