/*
 * Holds a request built from three optional nested messages at fields 1 to 3, an int type at field
 * 4 and four strings at fields 5 to 8, encoded with the nano protobuf runtime.
 * computeSerializedSize and writeTo count and write each field under identical conditions: a
 * nested message when non-null, type when non-zero, and a string when it differs from the
 * constructor's default. A field skipped this way reads back as its default, because mergeFrom
 * only assigns fields whose tags appear. Sizing must come before writing, because nested length
 * prefixes use cached sizes.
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

public final class VCProto$UnlockPrivateRequest extends ParcelableMessageNano {
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;
    public int type;
    public String requestId;
    public String token;
    public String channel;
    public String version;

    public static final Parcelable.Creator<VCProto$UnlockPrivateRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$UnlockPrivateRequest>(VCProto$UnlockPrivateRequest.class);

    public VCProto$UnlockPrivateRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.type = 0;
        // The strings start non-null, and the equals checks in computeSerializedSize and writeTo
        // rely on that, so none of them may be set to null.
        this.requestId = "";
        this.token = "";
        this.channel = "";
        this.version = "";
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

        // A zero type is omitted, so when the message is read back it cannot be told apart from an
        // unset type.
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.type);
        }

        if (!this.requestId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.requestId);
        }

        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.token);
        }

        if (!this.channel.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.channel);
        }

        if (!this.version.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.version);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Each tag combines field number and wire type: 32 is field 4 as a varint (4 << 3 | 0),
        // while 42, 50, 58 and 66 are fields 5 to 8 as length-delimited strings.
        while((tag = input.readTag()) != 0) {
            if (tag == 10) {
                // An existing nested message is reused, so repeated occurrences merge into the
                // same object.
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
            } else if (tag == 32) {
                this.type = input.readInt32();
            } else if (tag == 42) {
                // A later occurrence of a string field overwrites the earlier one.
                this.requestId = input.readString();
            } else if (tag == 50) {
                this.token = input.readString();
            } else if (tag == 58) {
                this.channel = input.readString();
            } else if (tag == 66) {
                this.version = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }

        return this;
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

        if (this.type != 0) {
            output.writeInt32(4, this.type);
        }

        if (!this.requestId.equals("")) {
            output.writeString(5, this.requestId);
        }

        if (!this.token.equals("")) {
            output.writeString(6, this.token);
        }

        if (!this.channel.equals("")) {
            output.writeString(7, this.channel);
        }

        if (!this.version.equals("")) {
            output.writeString(8, this.version);
        }

        super.writeTo(output);
    }
}
