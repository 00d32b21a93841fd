/*
 * Carries three optional nested messages and moves them to and from the protobuf wire format.
 * computeSerializedSize and writeTo use the same field order and null checks, so the counted size
 * matches what is written, and a null field is left out of both. mergeFrom reads tags until the
 * input ends and fills each field in place.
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

public final class VCProto$ReduceCardVideoRemainingRequest extends
    ParcelableMessageNano {
  public VCProto$ClientInfo clientInfo = null;
  public static final Parcelable.Creator<VCProto$ReduceCardVideoRemainingRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$ReduceCardVideoRemainingRequest>(
      VCProto$ReduceCardVideoRemainingRequest.class);
  public VCProto$DeviceInfo deviceInfo = null;
  public VCProto$UserInfo userInfo = null;

  public VCProto$ReduceCardVideoRemainingRequest() {
    // -1 means the size is not computed yet, so the base class calls computeSerializedSize the
    // first time it needs the size.
    cachedSize = -1;
  }

  @Override
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    if (this.clientInfo != null) {
      // A present message adds a tag byte, its length as a varint and its body, so a 20-byte
      // message adds 22.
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
  public final MessageNano mergeFrom(CodedInputByteBufferNano input)
          throws IOException {
    for (;;) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unrecognised fields are skipped and not stored. A false result ends parsing with what
          // was read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
            // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited messages. A field met twice
            // merges into the same instance.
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
    super.writeTo(output);
  }
}
