/*
 * Holds a response with an int code at field 1 and an optional nested account message at field 2,
 * for the nano protobuf runtime. code is always sized and written, even when it is 0, while
 * accountInfo is included only when non-null. computeSerializedSize and writeTo must keep these
 * rules identical.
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

public final class VCProto$UnlockPrivateResponse extends ParcelableMessageNano {
    public int code;
    public VCProto$AccountInfo accountInfo;

    public static final Parcelable.Creator<VCProto$UnlockPrivateResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$UnlockPrivateResponse>(VCProto$UnlockPrivateResponse.class);

    public VCProto$UnlockPrivateResponse() {
        this.code = 0;
        this.accountInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This is unconditional, so a zero code still costs its tag and one varint byte, 2 bytes
        // in all.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.accountInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.accountInfo);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while((tag = input.readTag()) != 0) {
            // Tag 8 is field 1 as a varint; tag 18 is field 2, length-delimited.
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 18) {
                // An existing account message is reused, so a repeated field 2 merges into it.
                if (this.accountInfo == null) {
                    this.accountInfo = new VCProto$AccountInfo();
                }

                input.readMessage(this.accountInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }

        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.code);
        if (this.accountInfo != null) {
            output.writeMessage(2, this.accountInfo);
        }

        super.writeTo(output);
    }
}
