/*
 * Request with three optional nested messages, converted to and from the protobuf wire format. A
 * null field is skipped by both computeSerializedSize and writeTo, which share one field order so
 * the counted size matches the written bytes. mergeFrom reads until a zero tag, creates each
 * nested message the first time it appears and merges later occurrences into it.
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

public final class VCProto$RewardForVipRequest extends ParcelableMessageNano {
  public VCProto$ClientInfo clientInfo = null;
  /**
   * Parcel creator that Android uses to rebuild the message on the receiving side.
   */
  public static final Parcelable.Creator<VCProto$RewardForVipRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$RewardForVipRequest>(
      VCProto$RewardForVipRequest.class);
  public VCProto$DeviceInfo deviceInfo = null;
  public VCProto$UserInfo userInfo = null;

  public VCProto$RewardForVipRequest() {
    // -1 tells the base class that no size has been computed yet, so computeSerializedSize runs
    // when the size is first asked for.
    cachedSize = -1;
  }

  @Override
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if (this.clientInfo != null) {
      // A present message adds one tag byte, its length as a varint and its body, so an empty one
      // adds 2.
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
    }
    if (this.deviceInfo != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
    }
    if (this.userInfo != null) {
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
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
          // Any other tag is skipped and dropped. A false result ends the loop early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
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
    // Base class output, if any, goes after the declared fields.
    super.writeTo(output);
  }
}
