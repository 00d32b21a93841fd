/*
 * Carries one int32 result and converts it to and from protobuf wire format, with a creator so it
 * can cross an Android Parcel.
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

public final class VeegoProto$UnFriendResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$UnFriendResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$UnFriendResponse.class);
    public int result;

    public VeegoProto$UnFriendResponse() {
        this.result = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The base contribution plus field 1, which is counted even when result is 0.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; if it repeats, the final value is kept.
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Ends parsing when parseUnknownField reports false for an unrecognised tag.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Always written, so a default 0 still produces 2 bytes on the wire.
        output.writeInt32(1, this.result);
        super.writeTo(output);
    }
}
