/*
 * Holds two int counts and encodes them in protobuf form, while mergeFrom reads tagged varints
 * into them until the input ends. remainingVideos is always counted and written, even when it is
 * 0. reducedVideos is left out at 0, so a parsed message without field 2 reads back as 0.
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

public final class VCProto$ReduceCardVideoRemainingResponse extends
    ParcelableMessageNano {
  public int remainingVideos = 0;
  public static final Parcelable.Creator<VCProto$ReduceCardVideoRemainingResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$ReduceCardVideoRemainingResponse>(
      VCProto$ReduceCardVideoRemainingResponse.class);
  public int reducedVideos = 0;

  public VCProto$ReduceCardVideoRemainingResponse() {
    cachedSize = -1;
  }

  @Override
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    // Always counted as a tag byte plus the varint, so 5 gives 2 bytes and any negative value
    // gives 11.
    computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.remainingVideos);
    if (this.reducedVideos != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.reducedVideos);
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
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 and tag 16 is field 2, both varints. A field that repeats keeps the
        // last value read.
        case 8: {
            this.remainingVideos = input.readInt32();
          break;
        }
        case 16: {
            this.reducedVideos = input.readInt32();
          break;
        }
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Write order and conditions match computeSerializedSize, so the cached size fits the bytes.
    output.writeInt32(1, this.remainingVideos);
    if (this.reducedVideos != 0) {
      output.writeInt32(2, this.reducedVideos);
    }
    super.writeTo(output);
  }
}
