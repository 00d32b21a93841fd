/*
 * Holds a reply with an int code, a boolean success, an int total and a string message, and
 * converts it to and from the protobuf nano wire format. writeTo and computeSerializedSize use the
 * same field order and the same rules for skipping fields, so any change to one must also be made
 * in the other. mergeFrom reads tags until the input ends, and the last value read for each field
 * wins.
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

public final class VeegoProto$FriendRelativeResponse extends ParcelableMessageNano {
    /**
     * The creator is given the class so that instances can be rebuilt when the message is read
     * back from a Parcel.
     */
    public static final Parcelable.Creator<VeegoProto$FriendRelativeResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$FriendRelativeResponse.class);
    public int code = 0;
    public String message = "";
    public boolean success = false;
    public int total = 0;

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // code is written even when it is 0, unlike the other three fields, which are left out at
        // their default value.
        output.writeInt32(1, this.code);
        if (this.success) {
            output.writeBool(2, this.success);
        }
        int total = this.total;
        if (total != 0) {
            output.writeInt32(3, total);
        }
        if (!this.message.equals("")) {
            output.writeString(4, this.message);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        // code is counted here without a check, to match its unconditional write in writeTo.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.success) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.success);
        }
        int total = this.total;
        if (total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, total);
        }
        return !this.message.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.message) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is the field number shifted left three bits plus the wire type: 8, 16 and
                // 24 are fields 1 to 3 as varints, and 34 is field 4 as a length-delimited string.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 16) {
                    this.success = input.readBool();
                } else if (tag == 24) {
                    this.total = input.readInt32();
                } else if (tag == 34) {
                    this.message = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public VeegoProto$FriendRelativeResponse() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }
}
