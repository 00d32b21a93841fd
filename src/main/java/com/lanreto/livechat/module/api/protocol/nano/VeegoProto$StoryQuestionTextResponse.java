/*
 * Carries one int32 result, converts it to and from protobuf wire format, and can be passed
 * through an Android Parcel.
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

public final class VeegoProto$StoryQuestionTextResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$StoryQuestionTextResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$StoryQuestionTextResponse.class);
    public int result;

    public VeegoProto$StoryQuestionTextResponse() {
        this.result = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // result is included even when 0; values 0 to 127 fit in one varint byte, so the field
        // then takes 2 bytes.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type; the last one read wins.
            if (tag == 8) {
                this.result = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Stops when an unrecognised tag cannot be skipped.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written regardless of value, matching computeSerializedSize.
        output.writeInt32(1, this.result);
        super.writeTo(output);
    }
}
