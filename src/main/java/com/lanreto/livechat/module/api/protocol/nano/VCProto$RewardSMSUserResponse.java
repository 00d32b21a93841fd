/*
 * Wraps a single integer result and converts it to and from protobuf wire format as field 1.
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

public final class VCProto$RewardSMSUserResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$RewardSMSUserResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$RewardSMSUserResponse.class);
    public int result = 0;

    public VCProto$RewardSMSUserResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // result is counted and written even when 0, so an encoded response always takes at least
        // two bytes: tag 8 and a one-byte zero.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; if field 1 repeats, the later value overwrites the
            // earlier one, so the last one wins.
            if (readTag == 8) {
                this.result = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.result);
        super.writeTo(codedOutputByteBufferNano);
    }
}
