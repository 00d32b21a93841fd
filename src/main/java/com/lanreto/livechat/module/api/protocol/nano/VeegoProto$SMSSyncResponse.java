/*
 * Carries one int32 syncCount, converts it to and from protobuf wire format, and includes an
 * Android Parcel creator.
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

public final class VeegoProto$SMSSyncResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$SMSSyncResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$SMSSyncResponse.class);
    public int syncCount;

    public VeegoProto$SMSSyncResponse() {
        this.syncCount = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // syncCount is always counted. A value of 300 needs a 2-byte varint, so this field adds 3
        // bytes including its tag.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.syncCount);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; repeated occurrences leave the last value.
            if (tag == 8) {
                this.syncCount = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // An unknown tag that cannot be skipped ends parsing with whatever has been read.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Emitted unconditionally, matching the size computed above.
        output.writeInt32(1, this.syncCount);
        super.writeTo(output);
    }
}
