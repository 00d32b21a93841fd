/*
 * Nano protobuf request that bundles three optional nested messages: client info (field 1), device
 * info (2) and user info (3). A null field is left out of both size and output. When present, each
 * is written length-prefixed, so its own serialized size is folded into this message's size.
 * mergeFrom creates a nested instance only the first time its tag appears and merges any later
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

public final class VCProto$FreeCallInfoV2Request extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$FreeCallInfoV2Request> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$FreeCallInfoV2Request.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;

    public VCProto$FreeCallInfoV2Request() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            // Counts the tag byte, the length varint and the nested message's own size, which the
            // nested object computes and caches for writeMessage to reuse as the length prefix.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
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
            if (tag == 10) {
                // Reusing an existing instance means a repeated field-1 entry merges into it
                // instead of replacing it.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                // Reads the length prefix and then parses the nested message within that limit.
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
                break;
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
        // Base-class output is written after the nested messages.
        super.writeTo(output);
    }
}
