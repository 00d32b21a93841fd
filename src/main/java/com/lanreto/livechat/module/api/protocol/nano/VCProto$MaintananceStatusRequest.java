/*
 * Wire message pairing a client-info and a device-info sub-message, either of which may be absent.
 * It is encoded and decoded with the protobuf nano runtime and can be passed through an Android
 * Parcel via CREATOR. computeSerializedSize and writeTo walk the same two fields in the same
 * order, and mergeFrom reads them back by tag, so the three must change together.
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

public final class VCProto$MaintananceStatusRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$MaintananceStatusRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MaintananceStatusRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;

    public VCProto$MaintananceStatusRequest() {
        // -1 marks the size as not yet computed, so the runtime calls computeSerializedSize before
        // it needs the encoded length.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        // A null sub-message contributes no bytes; field 2 is counted only when deviceInfo is set,
        // mirroring the null check in writeTo.
        return this.deviceInfo != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), (1 << 3) | 2. An existing
            // clientInfo is reused, so repeated occurrences merge into one object rather than
            // replace it.
            if (tag == 10) {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                input.readMessage(this.clientInfo);
            } else if (tag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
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
        super.writeTo(output);
    }
}
