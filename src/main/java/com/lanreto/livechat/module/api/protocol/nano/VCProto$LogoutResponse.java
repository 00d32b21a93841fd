/*
 * Wraps the single status code of a logout reply as a protobuf nano message passable through
 * Android Parcels.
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

public final class VCProto$LogoutResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LogoutResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LogoutResponse.class);
    public int code;

    public VCProto$LogoutResponse() {
        this.code = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Field 1 is always counted, so even a zero code costs two bytes: one for the tag and one
        // for the varint.
        return size + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tag 8 is field 1 as a varint. Any other tag is skipped until the input ends or an
            // end-group tag stops the loop.
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The code is written unconditionally, matching computeSerializedSize.
        output.writeInt32(1, this.code);
        super.writeTo(output);
    }
}
