/*
 * Response with two int fields encoded in protobuf form, while mergeFrom reads varints by tag
 * until the input ends. rewardCode is always counted and written, even at 0. rewardCount is sent
 * only when it is non-zero, so a reader gets 0 for it whenever it is absent.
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

public final class VCProto$RewardForVipResponse extends
    ParcelableMessageNano {
  public int rewardCode = 0;
  public static final Parcelable.Creator<VCProto$RewardForVipResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$RewardForVipResponse>(
      VCProto$RewardForVipResponse.class);
  public int rewardCount = 0;

  public VCProto$RewardForVipResponse() {
    cachedSize = -1;
  }

  @Override
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    // One tag byte plus the varint: 0 or 1 costs 2 bytes, 200 costs 3 and any negative code costs
    // 11.
    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.rewardCode);
    if (this.rewardCount != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.rewardCount);
    }
    return computeSerializedSize;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
            // Tags 8 and 16 are fields 1 and 2 as varints. A value seen twice is overwritten by
            // the later one.
            this.rewardCode = input.readInt32();
          break;
        }
        case 16: {
            this.rewardCount = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Matches computeSerializedSize step for step, so the size cached before writing stays
    // correct.
    output.writeInt32(1, this.rewardCode);
    if (this.rewardCount != 0) {
      output.writeInt32(2, this.rewardCount);
    }
    super.writeTo(output);
  }
}
