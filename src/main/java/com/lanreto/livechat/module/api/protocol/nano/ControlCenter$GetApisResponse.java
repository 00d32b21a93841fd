/*
 * Carries a reply as an int code plus two opaque byte arrays, data and extra; all three fields are
 * always written, even when zero or empty.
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

public final class ControlCenter$GetApisResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<ControlCenter$GetApisResponse> CREATOR = new ParcelableMessageNanoCreator<ControlCenter$GetApisResponse>(ControlCenter$GetApisResponse.class);
    public int code = 0;
    /**
     * The defaults point at the library's shared empty array, so a response with nothing read has
     * zero-length data rather than null.
     */
    public byte[] data = WireFormatNano.EMPTY_BYTES;
    public byte[] extra = WireFormatNano.EMPTY_BYTES;

    public ControlCenter$GetApisResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // A default response still counts 6 bytes: 2 for code 0, and 2 for each empty byte array
        // (its tag plus a zero length).
        int computeSerializedSize = ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code)) + CodedOutputByteBufferNano.computeBytesSize(2, this.data)) + CodedOutputByteBufferNano.computeBytesSize(3, this.extra);
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 as length-delimited bytes,
            // and each read replaces the array reference rather than appending to it.
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 18) {
                this.data = input.readBytes();
            } else if (tag == 26) {
                this.extra = input.readBytes();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.code);
        output.writeBytes(2, this.data);
        output.writeBytes(3, this.extra);
        super.writeTo(output);
    }
}
