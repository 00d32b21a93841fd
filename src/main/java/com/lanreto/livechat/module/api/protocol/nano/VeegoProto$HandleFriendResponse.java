/*
 * Carries one int32 result, converts it to and from protobuf wire format, and can pass through an
 * Android Parcel.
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

public final class VeegoProto$HandleFriendResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$HandleFriendResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$HandleFriendResponse.class);
    public int result;

    public VeegoProto$HandleFriendResponse() {
        this.result = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // result is counted even at 0: a value of 0 takes 2 bytes, while a negative value is
        // sign-extended to a 10-byte varint, 11 bytes in all.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type; a later occurrence overwrites an earlier
            // one.
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Any other tag is skipped, and parsing stops if the skip reports false.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written even when 0, in line with computeSerializedSize.
        output.writeInt32(1, this.result);
        super.writeTo(output);
    }
}
