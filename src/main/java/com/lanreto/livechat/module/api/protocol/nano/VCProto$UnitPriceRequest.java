/*
 * Holds a request made of three optional nested messages, client, device and user information at
 * fields 1 to 3, and converts it to and from protobuf wire format through the nano runtime.
 * computeSerializedSize and writeTo test the same null conditions with the same field numbers, so
 * a field is either both counted and written or neither. mergeFrom reads those fields back by tag.
 * writeTo takes the length prefixes of nested messages from sizes cached during sizing, so sizing
 * must run first, as MessageNano.toByteArray does.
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

public final class VCProto$UnitPriceRequest extends ParcelableMessageNano {
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;

    /**
     * Lets instances travel through Android Parcels; the creator rebuilds each message from its
     * protobuf bytes.
     */
    public static final Parcelable.Creator<VCProto$UnitPriceRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$UnitPriceRequest>(VCProto$UnitPriceRequest.class);

    public VCProto$UnitPriceRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // -1 marks the serialized size as not yet computed, so the first getCachedSize call sizes
        // the message.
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
        // readTag returns 0 at end of input, which ends the loop. Tag 10 is field 1 with wire type
        // 2 (1 << 3 | 2); 18 and 26 are fields 2 and 3 in the same way.
        while((tag = input.readTag()) != 0) {
            if (tag == 10) {
                // An existing nested message is reused, so a repeated field 1 merges into it
                // rather than replacing it.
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
