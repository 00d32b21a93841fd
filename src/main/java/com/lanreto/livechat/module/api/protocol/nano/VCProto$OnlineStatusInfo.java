/*
 * Holds a presence record of status text, a numeric code and an online flag, and converts it to
 * and from the protobuf wire format. computeSerializedSize and writeTo apply the same rule to each
 * field: status and statusCode are always emitted, and online only when true. mergeFrom reads tags
 * until input ends and overwrites each field it meets.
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

public final class VCProto$OnlineStatusInfo extends ParcelableMessageNano {
    /**
     * Android Parcelable creator built from the class, so an instance can pass through a Parcel
     * and be rebuilt from its serialized bytes.
     */
    public static final Parcelable.Creator<VCProto$OnlineStatusInfo> CREATOR;
    public static volatile VCProto$OnlineStatusInfo[] emptyArray;
    public boolean online;
    public String status;
    public int statusCode;

    public VCProto$OnlineStatusInfo() {
        this.status = "";
        this.statusCode = 0;
        this.online = false;
        // -1 marks the serialized size as not yet computed; the runtime caches the size after the
        // first size pass.
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        // Status and code are counted even at their defaults, so an empty status still costs a tag
        // byte and a zero length byte; a negative statusCode takes a ten-byte varint.
        int i = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.status) + CodedOutputByteBufferNano.computeInt32Size(2, this.statusCode);
        if (this.online) {
            return i + CodedOutputByteBufferNano.computeBoolSize(3, this.online);
        }
        return i;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 means the input has ended. Each tag is field number times 8 plus wire type: 10
            // is field 1 length-delimited, 16 is field 2 varint, and 24 is field 3 varint.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.status = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                this.statusCode = codedInputByteBufferNano.readInt32();
            } else if (readTag != 24) {
                // Any other tag is skipped; a false result, which an end-group tag produces, stops
                // parsing and returns the message as filled so far.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.online = codedInputByteBufferNano.readBool();
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.status);
        codedOutputByteBufferNano.writeInt32(2, this.statusCode);
        if (this.online) {
            codedOutputByteBufferNano.writeBool(3, this.online);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    static {
        CREATOR = new ParcelableMessageNanoCreator<>(VCProto$OnlineStatusInfo.class);
    }
}
