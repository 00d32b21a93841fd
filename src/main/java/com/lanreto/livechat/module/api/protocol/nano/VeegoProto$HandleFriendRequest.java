/*
 * Holds a friend-handling message and converts it to and from protobuf wire format: three optional
 * nested info messages, a friendUserId, an accepted flag, and optional reason and remark strings.
 * computeSerializedSize and writeTo apply the same presence rule to each field, so the reported
 * size matches the bytes written. mergeFrom reads fields back by tag and leaves untouched any
 * field whose tag does not appear. CREATOR lets the message pass through an Android Parcel.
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

public final class VeegoProto$HandleFriendRequest extends ParcelableMessageNano {
    /**
     * Built from the class object, so unparcelling produces a fresh instance of exactly this type.
     */
    public static final Parcelable.Creator<VeegoProto$HandleFriendRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$HandleFriendRequest.class);
    public boolean accepted;
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String friendUserId;
    public String reason;
    public String remark;
    public VCProto$UserInfo userInfo;

    public VeegoProto$HandleFriendRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.friendUserId = "";
        this.accepted = false;
        this.reason = "";
        this.remark = "";
        // -1 marks the serialized size as not yet computed, so a size is worked out before it is
        // first relied on.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // friendUserId and accepted are counted even at their defaults. An empty friendUserId
        // still costs 2 bytes (tag plus zero length), and accepted always costs 2 bytes (tag 40
        // plus one value byte).
        size += CodedOutputByteBufferNano.computeStringSize(4, this.friendUserId);
        size += CodedOutputByteBufferNano.computeBoolSize(5, this.accepted);
        // reason and remark are left out when empty. Because they are compared with equals, they
        // must not be null here or in writeTo.
        if (!this.reason.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.reason);
        }
        if (!this.remark.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(7, this.remark);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag yields 0 at the end of the input, which ends the merge.
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number times 8 plus the wire type. 10, 18 and 26 are fields 1
            // to 3 as length-delimited messages; 34, 50 and 58 are strings; 40 is field 5 as a
            // varint.
            if (tag == 10) {
                // A nested message is created only when absent, so a second occurrence of field 1
                // merges into the existing object.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                input.readMessage(this.clientInfo);
            } else if (tag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
            } else if (tag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                input.readMessage(this.userInfo);
            } else if (tag == 34) {
                this.friendUserId = input.readString();
            } else if (tag == 40) {
                this.accepted = input.readBool();
            } else if (tag == 50) {
                this.reason = input.readString();
            } else if (tag == 58) {
                this.remark = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        output.writeString(4, this.friendUserId);
        output.writeBool(5, this.accepted);
        if (!this.reason.equals("")) {
            output.writeString(6, this.reason);
        }
        if (!this.remark.equals("")) {
            output.writeString(7, this.remark);
        }
        super.writeTo(output);
    }
}
