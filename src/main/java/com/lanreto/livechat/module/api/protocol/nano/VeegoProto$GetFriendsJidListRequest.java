/*
 * Builds a request with optional client, device and user info messages, a cursor string and a
 * pageSize int, and converts it to and from the protobuf nano wire format. Each field is written
 * in number order only when it differs from its default (null, empty or zero), and
 * computeSerializedSize applies the same tests so its total equals the bytes written. mergeFrom
 * reads tags until the input ends; nested messages already present receive the merged data, and
 * scalar fields take the last value seen.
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

public final class VeegoProto$GetFriendsJidListRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetFriendsJidListRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$GetFriendsJidListRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public String cursor = "";
    public VCProto$DeviceInfo deviceInfo = null;
    public int pageSize = 0;
    public VCProto$UserInfo userInfo = null;

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        // A null nested message is left out completely, and no empty entry is written for it.
        if (clientInfo != null) {
            output.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            output.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            output.writeMessage(3, userInfo);
        }
        // An empty cursor is not written, so it decodes the same as a cursor that was never set.
        if (!this.cursor.equals("")) {
            output.writeString(4, this.cursor);
        }
        int pageSize = this.pageSize;
        // Zero is omitted. A negative pageSize is still written and takes ten bytes on the wire.
        if (pageSize != 0) {
            output.writeInt32(5, pageSize);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        }
        if (!this.cursor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.cursor);
        }
        int pageSize = this.pageSize;
        // The check mirrors the pageSize condition in writeTo.
        return pageSize != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, pageSize) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10, 18 and 26 are fields 1 to 3 as embedded messages. Tag 34 is field 4 as
                // a string, and tag 40 is field 5 as a varint.
                if (tag == 10) {
                    // The instance is created only on first sight, so later occurrences of the
                    // field are merged into it.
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
                    this.cursor = input.readString();
                } else if (tag == 40) {
                    this.pageSize = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public VeegoProto$GetFriendsJidListRequest() {
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }
}
