/*
 * Holds a named, typed payment entry as string field 1 and int32 field 2, and serializes both
 * fields unconditionally, so even an empty name and a zero type are written. PaymentChannel keeps
 * a repeated list of these entries.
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

public final class VCProto$PayInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PayInfo> CREATOR;
    /**
     * Shared zero-length array; PaymentChannel's constructor creates it lazily under the runtime
     * lock and uses it as the default for an empty payInfos list.
     */
    public static volatile VCProto$PayInfo[] emptyArray;
    public String name;
    public int type;

    public VCProto$PayInfo() {
        this.name = "";
        this.type = 0;
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        // Example: an empty name and a type of 0 give 4 bytes: a tag byte and a zero length byte,
        // then a tag byte and a zero varint byte.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name) + CodedOutputByteBufferNano.computeInt32Size(2, this.type);
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1, a length-delimited string, and tag 16 is field 2, a varint; any
            // other tag goes to the unknown-field skipper.
            if (readTag == 10) {
                this.name = codedInputByteBufferNano.readString();
            } else if (readTag != 16) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.type = codedInputByteBufferNano.readInt32();
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.name);
        codedOutputByteBufferNano.writeInt32(2, this.type);
        super.writeTo(codedOutputByteBufferNano);
    }

    static {
        CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PayInfo.class);
    }
}
