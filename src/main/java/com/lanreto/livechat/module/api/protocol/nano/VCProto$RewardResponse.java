/*
 * Response carrying three int amounts and an optional nested account message, encoded in protobuf
 * form. rewardCoins is always written, bonusCoins and rewardExp only when non-zero, and
 * accountInfo only when non-null. mergeFrom reads tags until the input ends. computeSerializedSize
 * and writeTo follow the same order, fields 1 to 4, with the same checks.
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

public final class VCProto$RewardResponse extends ParcelableMessageNano {
  /**
   * Null unless set or parsed, and sent as field 4.
   */
  public VCProto$AccountInfo accountInfo = null;
  public static final Parcelable.Creator<VCProto$RewardResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$RewardResponse>(
      VCProto$RewardResponse.class);
  public int bonusCoins = 0;
  public int rewardCoins = 0;
  public int rewardExp = 0;

  public VCProto$RewardResponse() {
    cachedSize = -1;
  }

  @Override
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    // Counted even at 0, so a message with all defaults still takes at least 2 bytes.
    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.rewardCoins);
    if (this.bonusCoins != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.bonusCoins);
    }
    if (this.rewardExp != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.rewardExp);
    }
    if (this.accountInfo != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.accountInfo);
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
            // Tags 8, 16 and 24 are fields 1 to 3 as varints. The last value read wins.
            this.rewardCoins = input.readInt32();
          break;
        }
        case 16: {
            this.bonusCoins = input.readInt32();
          break;
        }
        case 24: {
            this.rewardExp = input.readInt32();
          break;
        }
        case 34: {
            // Tag 34 is field 4 as a length-delimited message. An account message already present
            // is merged into rather than replaced.
            if (this.accountInfo == null) {
              this.accountInfo = new VCProto$AccountInfo();
            }
            input.readMessage(this.accountInfo);
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Zero-valued optional counts are left out here, as in the size count, so a reader sees them
    // as 0.
    output.writeInt32(1, this.rewardCoins);
    if (this.bonusCoins != 0) {
      output.writeInt32(2, this.bonusCoins);
    }
    if (this.rewardExp != 0) {
      output.writeInt32(3, this.rewardExp);
    }
    if (this.accountInfo != null) {
      output.writeMessage(4, this.accountInfo);
    }
    super.writeTo(output);
  }
}
