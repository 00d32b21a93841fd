/*
 * Bundles a ControlCenter$ClientInfo and a ControlCenter$DeviceInfo as nested fields 1 and 2 of
 * one request. A null reference means the field is absent: it is neither counted nor written, and
 * mergeFrom creates the object only when its tag arrives.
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

public final class ControlCenter$GetApisRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<ControlCenter$GetApisRequest> CREATOR = new ParcelableMessageNanoCreator<ControlCenter$GetApisRequest>(ControlCenter$GetApisRequest.class);
    public ControlCenter$ClientInfo clientInfo;
    public ControlCenter$DeviceInfo deviceInfo;

    public ControlCenter$GetApisRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        // Each nested message counts as a tag byte, a varint length and its own size, so this size
        // is correct only if the children's computeSerializedSize is.
        return this.deviceInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing object is reused rather than replaced, so a second field-1 block
                // merges into it, with its fields overwriting those read before.
                if (this.clientInfo == null) {
                    this.clientInfo = new ControlCenter$ClientInfo();
                }
                input.readMessage(this.clientInfo);
            } else if (tag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new ControlCenter$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With both fields null, nothing is written here and the request body is empty.
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        super.writeTo(output);
    }
}
