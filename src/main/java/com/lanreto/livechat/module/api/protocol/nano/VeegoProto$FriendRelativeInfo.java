/*
 * Holds a relation string and a mutual flag as fields 1 and 2 and converts them to and from
 * protobuf wire format, with Parcel support. Both fields are always written, even at their
 * defaults.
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

public final class VeegoProto$FriendRelativeInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$FriendRelativeInfo> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$FriendRelativeInfo.class);
    public static volatile VeegoProto$FriendRelativeInfo[] _emptyArray;
    public String relation = "";
    public boolean mutual = false;

    public VeegoProto$FriendRelativeInfo() {
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Addition order doesn't affect the total. For example, relation "ab" costs 1 tag + 1
        // length + 2 bytes = 4 and mutual costs 2, giving 6 plus the superclass's share.
        return CodedOutputByteBufferNano.computeBoolSize(2, this.mutual) + CodedOutputByteBufferNano.computeStringSize(1, this.relation) + super.computeSerializedSize();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited, and tag 16 is field 2 as a varint; for either
            // field, the last value read wins.
            if (readTag == 10) {
                this.relation = codedInputByteBufferNano.readString();
            } else if (readTag != 16) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.mutual = codedInputByteBufferNano.readBool();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in field-number order, while computeSerializedSize sums them in a
        // different order; only the total matters there.
        codedOutputByteBufferNano.writeString(1, this.relation);
        codedOutputByteBufferNano.writeBool(2, this.mutual);
        super.writeTo(codedOutputByteBufferNano);
    }
}
