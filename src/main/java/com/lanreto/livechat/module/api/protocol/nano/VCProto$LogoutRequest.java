/*
 * Carries client, device and user descriptions plus an optional reason string as a protobuf nano
 * message that can travel through Android Parcels. The three nested messages are encoded only when
 * non-null, and the reason only when non-empty. computeSerializedSize and writeTo check these same
 * conditions in the same field order. mergeFrom dispatches on tags and reuses any nested message
 * already present, so repeated occurrences merge.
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

public final class VCProto$LogoutRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LogoutRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LogoutRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String reason;
    public VCProto$UserInfo userInfo;

    public VCProto$LogoutRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // reason starts empty and must not be set to null, because both the size and write paths
        // call equals on it.
        this.reason = "";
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

        if (!this.reason.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.reason);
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

            // Tag 10 (field 1, clientInfo) is handled in the else branch; the remaining known tags
            // are 18, 26 and 34, for fields 2, 3 and 4.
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
                } else if (tag == 34) {
                    this.reason = input.readString();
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
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }

        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }

        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }

        if (!this.reason.equals("")) {
            output.writeString(4, this.reason);
        }

        // Base-class output is written last, just as its size was counted first.
        super.writeTo(output);
    }
}
