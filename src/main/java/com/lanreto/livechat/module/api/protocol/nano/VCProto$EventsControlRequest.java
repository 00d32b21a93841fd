/*
 * Wraps a ClientInfo at field 1 and a DeviceInfo at field 2 into one request message. Either may
 * be null, and a null one is left out of both size and output. When present, each is written as a
 * length-prefixed nested message. mergeFrom allocates each nested message the first time its tag
 * appears and merges later occurrences into the same object.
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

public final class VCProto$EventsControlRequest extends ParcelableMessageNano {
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public static final Parcelable.Creator<VCProto$EventsControlRequest> CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$EventsControlRequest.class);

    public VCProto$EventsControlRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        VCProto$ClientInfo client = this.clientInfo;
        if(client != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, client);
        }

        VCProto$DeviceInfo device = this.deviceInfo;
        // computeMessageSize counts the tag, the length prefix and the nested size. A DeviceInfo
        // of 300 bytes adds 1 tag byte, 2 length bytes and 300 data bytes, for 303 in total.
        return device == null ? size : size + CodedOutputByteBufferNano.computeMessageSize(2, device);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                return this;
            }

            if(tag == 10) {
                if(this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }

                // readMessage reads a length and parses exactly that many bytes into the nested
                // object, which ends at that limit rather than at the end of the whole input.
                input.readMessage(this.clientInfo);
            }
            else if(tag == 18) {
                if(this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }

                // Tag 18 is field 2 as a length-delimited value. Reusing an existing deviceInfo
                // means its fields merge with the incoming ones.
                input.readMessage(this.deviceInfo);
            }
            else if(!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        VCProto$ClientInfo client = this.clientInfo;
        if(client != null) {
            // writeMessage uses the nested message's cached size as the length prefix. So a nested
            // message must not change between sizing and writing, or the prefix and the bytes
            // disagree.
            output.writeMessage(1, client);
        }

        VCProto$DeviceInfo device = this.deviceInfo;
        if(device != null) {
            output.writeMessage(2, device);
        }

        super.writeTo(output);
    }
}
