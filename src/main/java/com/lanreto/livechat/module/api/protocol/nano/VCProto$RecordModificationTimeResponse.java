/*
 * Wraps a single int32 modificationTime as protobuf nano field 1, which is always written even
 * when zero. computeSerializedSize counts exactly what writeTo emits. mergeFrom keeps the last
 * value read and skips unknown tags until the input ends.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RecordModificationTimeResponse extends ParcelableMessageNano {
    public static final Creator<VCProto$RecordModificationTimeResponse> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$RecordModificationTimeResponse.class);
    /**
     * A 32-bit signed value. Negative values cost ten varint bytes on the wire.
     */
    public int modificationTime = 0;

    public VCProto$RecordModificationTimeResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.modificationTime);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    // Tag 8 is field 1 as a varint. A second occurrence overwrites the first.
                    this.modificationTime = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // readTag gives 0 at the end of input, which ends the merge with the fields read
                // so far.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally, to match the count in computeSerializedSize.
        output.writeInt32(1, this.modificationTime);
        super.writeTo(output);
    }
}
