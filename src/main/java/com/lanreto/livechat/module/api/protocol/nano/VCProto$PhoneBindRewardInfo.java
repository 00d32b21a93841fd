/*
 * Carries two integer counts, rewardValue as field 1 and freeCoins as field 2, and converts them
 * to and from the protobuf wire format. Both are written on every call, so the serialized form is
 * never empty.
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

public final class VCProto$PhoneBindRewardInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PhoneBindRewardInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PhoneBindRewardInfo.class);
    public int freeCoins;
    public int rewardValue;

    public VCProto$PhoneBindRewardInfo() {
        this.rewardValue = 0;
        this.freeCoins = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Both ints always count. With both at 0 the result is 4 bytes: a tag byte and a value
        // byte for each.
        return (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.rewardValue)) + CodedOutputByteBufferNano.computeInt32Size(2, this.freeCoins);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.rewardValue = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.freeCoins = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Must mirror computeSerializedSize: rewardValue first, then freeCoins, with neither left
        // out.
        codedOutputByteBufferNano.writeInt32(1, this.rewardValue);
        codedOutputByteBufferNano.writeInt32(2, this.freeCoins);
        super.writeTo(codedOutputByteBufferNano);
    }
}
