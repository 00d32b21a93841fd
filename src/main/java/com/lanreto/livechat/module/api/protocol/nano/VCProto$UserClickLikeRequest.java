/*
 * Serializes a request carrying optional client, device and user sub-messages, a room id string, a
 * boolean like flag and a remark string, using the protobuf nano wire format. It can also travel
 * between Android components as a Parcelable. computeSerializedSize and writeTo must agree field
 * by field, because the library sizes the output from the first and then fills it with the second.
 * mergeFrom reads the same field numbers back.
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

public final class VCProto$UserClickLikeRequest extends ParcelableMessageNano {
    /**
     * ParcelableMessageNanoCreator rebuilds instances of this class from a Parcel, so the public
     * no-argument constructor has to stay.
     */
    public static final Parcelable.Creator<VCProto$UserClickLikeRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserClickLikeRequest.class);
    /**
     * The sub-messages start null. While null they are left off the wire entirely, and mergeFrom
     * creates them the first time their tag is read.
     */
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;
    public String roomId = "";
    public boolean liked = false;
    public String remark = "";

    public VCProto$UserClickLikeRequest() {
        // -1 marks the size as not yet computed, so the library calls computeSerializedSize before
        // it relies on the cached value.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeMessageSize;
        int computeSerializedSize = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        }
        // roomId is counted even when empty, to match writeTo, which always writes it. An empty
        // string still costs two bytes: one tag byte and a zero length byte.
        int computeStringSize = computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.roomId);
        boolean liked = this.liked;
        // false is the default, so it is left out and costs nothing; a reader that sees no field 5
        // keeps liked false.
        if (liked) {
            computeMessageSize = computeStringSize + CodedOutputByteBufferNano.computeBoolSize(5, liked);
        } else {
            computeMessageSize = computeStringSize;
        }
        if (this.remark.equals("")) {
            return computeMessageSize;
        }
        return computeMessageSize + CodedOutputByteBufferNano.computeStringSize(6, this.remark);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Each tag is the field number shifted left three bits, ORed with the wire type. 10 is
            // field 1 length-delimited (1<<3|2), 18, 26, 34 and 50 are fields 2, 3, 4 and 6, and
            // 40 is field 5 as a varint (5<<3|0). A tag of 0 means the input has ended.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // An existing sub-message is merged into, not replaced, so a second occurrence of
                // field 1 combines with what was read before.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                codedInputByteBufferNano.readMessage(this.clientInfo);
            } else if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                codedInputByteBufferNano.readMessage(this.deviceInfo);
            } else if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 34) {
                this.roomId = codedInputByteBufferNano.readString();
            } else if (readTag == 40) {
                this.liked = codedInputByteBufferNano.readBool();
            } else if (readTag == 50) {
                this.remark = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, userInfo);
        }
        // Fields are written in field-number order, the same order computeSerializedSize counts
        // them.
        codedOutputByteBufferNano.writeString(4, this.roomId);
        boolean liked = this.liked;
        if (liked) {
            codedOutputByteBufferNano.writeBool(5, liked);
        }
        if (!this.remark.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.remark);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
