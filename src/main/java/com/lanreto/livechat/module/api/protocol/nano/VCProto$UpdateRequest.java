/*
 * Holds a request of three optional nested messages, client, device and user information at fields
 * 1 to 3, and encodes or decodes them through the nano protobuf runtime. Each nested message is
 * sized and written only when non-null, and mergeFrom fills the fields by tag. writeTo emits
 * nested length prefixes from sizes cached while sizing, so computeSerializedSize must be called
 * before it.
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

public final class VCProto$UpdateRequest extends ParcelableMessageNano {
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;

    public static final Parcelable.Creator<VCProto$UpdateRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$UpdateRequest>(VCProto$UpdateRequest.class);

    public VCProto$UpdateRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // -1 means no size has been cached yet.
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

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // The loop ends when readTag returns 0 at end of input. 10, 18 and 26 are fields 1, 2 and
        // 3 with wire type 2.
        while((tag = input.readTag()) != 0) {
            if (tag == 10) {
                // The nested message is created only the first time its field appears; later data
                // for that field merges into the existing object.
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

        super.writeTo(output);
    }
}
