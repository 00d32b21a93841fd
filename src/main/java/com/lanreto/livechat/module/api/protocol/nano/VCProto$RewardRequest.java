/*
 * Request with three optional nested messages and an int rewardType, encoded in protobuf form.
 * Nested messages are counted and written only when non-null, while rewardType, field 4, is always
 * included, even at 0. mergeFrom reads tags until a zero tag and reuses any nested message already
 * set, so repeated occurrences merge.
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

public final class VCProto$RewardRequest extends ParcelableMessageNano {
  public VCProto$ClientInfo clientInfo = null;
  public static final Parcelable.Creator<VCProto$RewardRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$RewardRequest>(
      VCProto$RewardRequest.class);
  public VCProto$DeviceInfo deviceInfo = null;
  public VCProto$UserInfo userInfo = null;
  /**
   * Sent as a plain varint under field 4. Its default of 0 is still written.
   */
  public int rewardType = 0;

  public VCProto$RewardRequest() {
    cachedSize = -1;
  }

  @Override
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if (this.clientInfo != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
    }
    if (this.deviceInfo != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
    }
    if (this.userInfo != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
    }
    // The rewardType term is added unconditionally, matching the unconditional write in writeTo.
    // At 0 it adds 2 bytes.
    return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.rewardType);
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags are skipped and not kept. A false result stops parsing.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
            // Tags 10, 18 and 26 are fields 1 to 3, length-delimited. A new instance is made only
            // if none exists.
            if (this.clientInfo == null) {
              this.clientInfo = new VCProto$ClientInfo();
            }
            input.readMessage(this.clientInfo);
          break;
        }
        case 18: {
            if (this.deviceInfo == null) {
              this.deviceInfo = new VCProto$DeviceInfo();
            }
            input.readMessage(this.deviceInfo);
          break;
        }
        case 26: {
            if (this.userInfo == null) {
              this.userInfo = new VCProto$UserInfo();
            }
            input.readMessage(this.userInfo);
          break;
        }
        case 32: {
            // Tag 32 is field 4 as a varint. A later occurrence overwrites an earlier one.
            this.rewardType = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.clientInfo != null) {
      output.writeMessage(1, this.clientInfo);
    }
    if (this.deviceInfo != null) {
      output.writeMessage(2, this.deviceInfo);
    }
    if (this.userInfo != null) {
      output.writeMessage(3, this.userInfo);
    }
    // Written after the nested messages, in the same place where its size is counted.
    output.writeInt32(4, this.rewardType);
    super.writeTo(output);
  }
}
