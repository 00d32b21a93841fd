/*
 * Holds a request with three optional nested messages and a repeated int list, and converts it to
 * and from the protobuf wire format. computeSerializedSize and writeTo visit the fields in the
 * same order with the same null and empty checks, so the counted size matches the bytes written.
 * mergeFrom reads tags until the input ends, fills nested messages in place and appends every int
 * it reads to fieldIds, whether the ints arrive one per tag or packed.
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

/**
 * Request to record the profile update.
 */

public final class VCProto$RecordProfileUpdateRequest extends
    ParcelableMessageNano {
  public VCProto$ClientInfo clientInfo = null;
  public static final Parcelable.Creator<VCProto$RecordProfileUpdateRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$RecordProfileUpdateRequest>(
      VCProto$RecordProfileUpdateRequest.class);
  public VCProto$DeviceInfo deviceInfo = null;
  public com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo userInfo = null;
  /**
   * Starts as the shared empty array, not null, so the size and write loops see zero entries.
   * mergeFrom replaces it with a larger copy rather than growing it in place.
   */
  public int[] fieldIds = WireFormatNano.EMPTY_INT_ARRAY;

  public VCProto$RecordProfileUpdateRequest() {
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
    // Each element is sent unpacked under field 4, so it costs its varint length plus a one-byte
    // tag. For {1, 300} that is 1 + 2 data bytes plus 2 tag bytes, 5 in all. A negative value
    // takes 10 data bytes.
    if ((this.fieldIds != null) && (this.fieldIds.length > 0)) {
      int dataSize = 0;
      for (int i = 0; i < this.fieldIds.length; i++) {
        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.fieldIds[i]);
      }
      computeSerializedSize += dataSize;
      computeSerializedSize += 1 * this.fieldIds.length;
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
          // Unrecognised tags are skipped and not stored, so writeTo will not emit them. A false
          // result stops parsing and returns what has been read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
            // Tag 10 is field 1 as a length-delimited message. An existing instance is reused, so
            // a second occurrence merges into it rather than replacing it.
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
            // Tag 32 is field 4 as a single varint. The helper counts this tag and any identical
            // tags that follow it in a row, so all of them go into one new array. With 2 ids
            // already held and 3 tags in a row, the array grows to 5 and slots 2 to 4 are filled.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
            int i = this.fieldIds == null ? 0 : this.fieldIds.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.fieldIds, 0, newArray, 0, i);
            }
            // The tag between values is consumed, since it is known to be 32. The last value is
            // read on its own so the tag after the run is left for the outer loop.
            while (i < newArray.length - 1) {
              newArray[i] = input.readInt32();
              input.readTag();
              i++;
            }
            newArray[i] = input.readInt32();
            this.fieldIds = newArray;
          break;
        }
        // Tag 34 is field 4 as a packed, length-delimited block of varints.
        case 34: {
            // Packed values: count them first, then rewind and read them.
            int limit = input.pushLimit(input.readRawVarint32());
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
                input.readInt32();
                arrayLength++;
            }
            input.rewindToPosition(startPos);
            // New values are appended after any ids already held, so packed and unpacked runs can
            // mix.
            int i = this.fieldIds == null ? 0 : this.fieldIds.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
                System.arraycopy(this.fieldIds, 0, newArray, 0, i);
            }
            while (i < newArray.length) {
              newArray[i] = input.readInt32();
              i++;
            }
            this.fieldIds = newArray;
            // Restores the outer limit so reading continues after the packed block.
            input.popLimit(limit);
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
    // Written unpacked, one tag per value, matching the size count above.
    if ((this.fieldIds != null) && (this.fieldIds.length > 0)) {
      for (int i = 0; i < this.fieldIds.length; i++) {
        output.writeInt32(4, this.fieldIds[i]);
      }
    }
    super.writeTo(output);
  }
}
