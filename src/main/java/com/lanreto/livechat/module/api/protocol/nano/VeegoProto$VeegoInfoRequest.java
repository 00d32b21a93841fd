/*
 * Carries three optional nested records (client, device and user info) and converts them to and
 * from the protobuf wire format, and to parcels through CREATOR. Each record is written as a
 * length-delimited field 1, 2 or 3 only when it is non-null, and computeSerializedSize skips the
 * same nulls so that the counted size matches writeTo. mergeFrom reads tags until the input ends.
 * It creates a nested record the first time its field appears and merges into that record on later
 * occurrences.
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

public final class VeegoProto$VeegoInfoRequest extends ParcelableMessageNano{
    public static final Parcelable.Creator<VeegoProto$VeegoInfoRequest> CREATOR = new ParcelableMessageNanoCreator<VeegoProto$VeegoInfoRequest>(VeegoProto$VeegoInfoRequest.class);

    public com.lanreto.livechat.module.api.protocol.nano.VCProto$ClientInfo clientInfo = null;
    public com.lanreto.livechat.module.api.protocol.nano.VCProto$DeviceInfo deviceInfo = null;
    public com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo userInfo = null;

    /**
     * A cachedSize of -1 marks the size as not yet computed, so it is worked out on first demand.
     */
    public VeegoProto$VeegoInfoRequest() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A null record adds nothing. An empty non-null record still costs 2 bytes: one tag byte
        // and one zero-length byte.
        if (this.clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2 (field*8+2). readTag gives 0 at
        // the end of the input, which ends the loop and returns this instance.
        while(true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The record is created only when it is null, so a second field-1 entry merges
                    // into the existing record instead of replacing it. Parsing into a reused
                    // request also keeps earlier values for any fields absent from the input.
                    if (this.clientInfo == null) {
                        this.clientInfo = new com.lanreto.livechat.module.api.protocol.nano.VCProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                    break;
                case 18:
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new com.lanreto.livechat.module.api.protocol.nano.VCProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                    break;
                case 26:
                    if (this.userInfo == null) {
                        this.userInfo = new com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                default:
                    // Other tags are skipped and their contents are not kept. Parsing stops only
                    // when parseUnknownField reports an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in number order, which is the same order computeSerializedSize sums them
        // in.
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
