/*
 * Holds the client and device descriptions for a login-type request, encoded as protobuf nano and
 * passable through Android Parcels. Both fields are optional nested messages. They are counted and
 * written only when non-null, always in field order 1 then 2. mergeFrom fills them from tags 10
 * (field 1) and 18 (field 2).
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

public final class VCProto$LoginTypeRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LoginTypeRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LoginTypeRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;

    public VCProto$LoginTypeRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        // A value of -1 means no serialized size has been cached yet.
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

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Reuses an existing ClientInfo so that a second field-1 occurrence merges into the
            // first; deviceInfo below works the same way.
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

        // Base-class output follows the two fields, matching the order in which
        // computeSerializedSize counted it.
        super.writeTo(output);
    }
}
