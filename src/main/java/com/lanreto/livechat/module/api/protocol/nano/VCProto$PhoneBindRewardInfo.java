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
 * Reward details for phone binding; both ints are always written, even when they are zero.
 */
public final class VCProto$PhoneBindRewardInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PhoneBindRewardInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PhoneBindRewardInfo.class);
    public int rewardAmount;
    public int rewardType;

    public VCProto$PhoneBindRewardInfo() {
        this.rewardType = 0;
        this.rewardAmount = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // An int32 costs one tag byte plus its varint; 0 takes 1 byte, so an all-default message
        // is 4 bytes long.
        return (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.rewardType)) + CodedOutputByteBufferNano.computeInt32Size(2, this.rewardAmount);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.rewardType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.rewardAmount = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.rewardType);
        codedOutputByteBufferNano.writeInt32(2, this.rewardAmount);
        super.writeTo(codedOutputByteBufferNano);
    }
}
