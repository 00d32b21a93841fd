/*
 * Encodes and decodes a login message in the protobuf nano wire format: optional client and device
 * sub-messages, username, password, platform, token and version. Every scalar field is left off
 * the wire while it holds its default of an empty string or 0, so a reader sees the default.
 * computeSerializedSize applies the same tests as writeTo, and a change to one must be made to the
 * other to keep the counted size equal to the bytes written.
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

public final class VCProto$LoginRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LoginRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LoginRequest.class);
    public String password;
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String username;
    public int platform;
    public String token;
    public String version;

    @Override
    public final int computeSerializedSize() {
        int computeStringSize;
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        // Example: username "bob" adds 5 bytes (tag, length 3, three characters); an empty
        // username adds none.
        if (this.username.equals("")) {
            computeStringSize = size;
        } else {
            computeStringSize = size + CodedOutputByteBufferNano.computeStringSize(3, this.username);
        }
        if (!this.password.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(4, this.password);
        }
        // Platform 0 is omitted; any other value costs its tag plus varint.
        if (this.platform != 0) {
            computeStringSize += CodedOutputByteBufferNano.computeInt32Size(5, this.platform);
        }
        if (!this.token.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(6, this.token);
        }
        // Returning early for an empty version gives the same total as adding nothing.
        if (this.version.equals("")) {
            return computeStringSize;
        }
        return computeStringSize + CodedOutputByteBufferNano.computeStringSize(7, this.version);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int i = input.readTag();
            if (i == 0) {
                return this;
            }
            if (i == 10) {
                // An existing sub-message is merged into rather than replaced when field 1
                // repeats.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                input.readMessage(this.clientInfo);
            } else if (i == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
            } else if (i == 26) {
                // 26, 34, 50 and 58 are fields 3, 4, 6 and 7 as length-delimited strings; 40 is
                // field 5 as a varint.
                this.username = input.readString();
            } else if (i == 34) {
                this.password = input.readString();
            } else if (i == 40) {
                this.platform = input.readInt32();
            } else if (i == 50) {
                this.token = input.readString();
            } else if (i == 58) {
                this.version = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                break;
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
        // Each condition mirrors computeSerializedSize one for one.
        if (!this.username.equals("")) {
            output.writeString(3, this.username);
        }
        if (!this.password.equals("")) {
            output.writeString(4, this.password);
        }
        if (this.platform != 0) {
            output.writeInt32(5, this.platform);
        }
        if (!this.token.equals("")) {
            output.writeString(6, this.token);
        }
        if (!this.version.equals("")) {
            output.writeString(7, this.version);
        }
        super.writeTo(output);
    }

    public VCProto$LoginRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.username = "";
        this.password = "";
        this.platform = 0;
        this.token = "";
        // Every string starts empty, which both the size count and writeTo treat as absent.
        this.version = "";
        this.cachedSize = -1;
    }
}
