/*
 * Bundles client, device and user descriptions into one protobuf nano message that can pass
 * through Android Parcels. Each of the three nested messages is optional. computeSerializedSize
 * and writeTo include a message only when it is non-null, in field order 1 to 3. mergeFrom fills
 * them from tags 10, 18 and 26, creating each object on first sight and merging into it
 * afterwards.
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

public final class VCProto$MainInfoRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$MainInfoRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MainInfoRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;

    public VCProto$MainInfoRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // A value of -1 marks the serialized size as not yet computed.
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
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tag 10 falls through to the else branch, which creates or reuses clientInfo. Because
            // the object is reused, a repeated field merges into it rather than replacing it.
            if (tag != 10) {
                if (tag == 18) {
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
            } else {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }

                input.readMessage(this.clientInfo);
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Write order and null checks match computeSerializedSize, so the reported size equals the
        // bytes written.
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }

        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }

        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }

        // Base-class bytes come last, after the three fields.
        super.writeTo(output);
    }
}
