/*
 * Wraps client, device and user sub-messages into a Parcelable protobuf-nano request with no other
 * fields. Each sub-message is optional: a null one is neither sized nor written.
 * computeSerializedSize and writeTo test the same fields in the same order, so their results
 * agree. mergeFrom creates a sub-message the first time its tag appears and merges later
 * occurrences into that same object.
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

public final class VCProto$ActivityRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$ActivityRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$ActivityRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;

    public VCProto$ActivityRequest() {
        // -1 leaves the cached size unset until it is first computed.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        VCProto$ClientInfo vCProto$ClientInfo = clientInfo;
        if (vCProto$ClientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, vCProto$ClientInfo);
        }
        VCProto$DeviceInfo vCProto$DeviceInfo = deviceInfo;
        if (vCProto$DeviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, vCProto$DeviceInfo);
        }
        VCProto$UserInfo vCProto$UserInfo = userInfo;
        if (vCProto$UserInfo != null) {
            // When user info is present, this adds its tag, its length prefix and its own
            // serialized size.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, vCProto$UserInfo);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, the length-delimited form
            // used for nested messages.
            if (tag == 10) {
                if (clientInfo == null) {
                    clientInfo = new VCProto$ClientInfo();
                }
                input.readMessage(clientInfo);
            } else if (tag == 18) {
                if (deviceInfo == null) {
                    deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(deviceInfo);
            } else if (tag == 26) {
                if (userInfo == null) {
                    userInfo = new VCProto$UserInfo();
                }
                input.readMessage(userInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        VCProto$ClientInfo vCProto$ClientInfo = clientInfo;
        if (vCProto$ClientInfo != null) {
            output.writeMessage(1, vCProto$ClientInfo);
        }
        VCProto$DeviceInfo vCProto$DeviceInfo = deviceInfo;
        if (vCProto$DeviceInfo != null) {
            output.writeMessage(2, vCProto$DeviceInfo);
        }
        VCProto$UserInfo vCProto$UserInfo = userInfo;
        if (vCProto$UserInfo != null) {
            output.writeMessage(3, vCProto$UserInfo);
        }
        // Base-class output goes after the three sub-messages.
        super.writeTo(output);
    }
}
