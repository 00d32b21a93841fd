/*
 * A protobuf nano message with a boolean in field 1 and an int in field 2. It is serialized and
 * parsed with the same size, write and merge pattern as the other messages in this package.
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

public final class VCProto$UserStatusInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$UserStatusInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserStatusInfo.class);
    public boolean online = false;
    public int status = 0;

    public VCProto$UserStatusInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Field 1 is always counted, even when false, so the smallest encoding is two bytes;
        // status adds bytes only when nonzero.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.online);
        if (this.status != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.status);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Tag 8 is field 1 as a varint, and tag 16 below is field 2.
                    this.online = input.readBool();
                    break;
                case 16:
                    this.status = input.readInt32();
                    break;
                default:
                    // A false result stops parsing and keeps the values already read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes the boolean unconditionally to match the size computed above.
        output.writeBool(1, this.online);
        if (this.status != 0) {
            output.writeInt32(2, this.status);
        }
        super.writeTo(output);
    }
}
