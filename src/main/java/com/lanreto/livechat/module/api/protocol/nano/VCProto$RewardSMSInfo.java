/*
 * Small message pairing two ints, rewardType and rewardCount, encoded in protobuf form with both
 * fields always written, even at 0. emptyArray hands out one shared zero-length array, created
 * lazily, for callers that need an empty array of this type. mergeFrom reads varint fields 1 and 2
 * until the input ends.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RewardSMSInfo extends
    ParcelableMessageNano {
  /**
   * Volatile, so a thread that sees it non-null also sees the finished array.
   */
  public static volatile VCProto$RewardSMSInfo[] cache;
  public static final Parcelable.Creator<VCProto$RewardSMSInfo> CREATOR = new ParcelableMessageNanoCreator<VCProto$RewardSMSInfo>(
      VCProto$RewardSMSInfo.class);
  public int rewardCount = 0;
  public int rewardType = 0;

  public static VCProto$RewardSMSInfo[] emptyArray() {
    if (cache == null) {
      // The lock is taken only while cache is still null. The second check inside stops two racing
      // threads from each assigning a new array.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cache == null) {
          cache = new VCProto$RewardSMSInfo[0];
        }
      }
    }
    return cache;
  }

  public VCProto$RewardSMSInfo() {
    cachedSize = -1;
  }

  @Override
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    // With both fields always present the size is at least 4 bytes. rewardType 3 and rewardCount
    // 250 give 2 + 3 = 5.
    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.rewardType);
    return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.rewardCount);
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
            this.rewardType = input.readInt32();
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
    output.writeInt32(1, this.rewardType);
    // No zero check, matching the size count, so a reader gets explicit zeros.
    output.writeInt32(2, this.rewardCount);
    super.writeTo(output);
  }
}
