/*
 * Nano protobuf request made of optional client and device info messages (fields 1 and 2), a
 * forceRefresh flag (3) and a requestId string (4). The nested messages are included only when
 * non-null and requestId only when non-empty, while the flag is always serialized. mergeFrom fills
 * in nested instances the first time their tags appear and merges repeats into them; the scalar
 * fields are overwritten.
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

public final class VCProto$GetAttributionResultRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$GetAttributionResultRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$GetAttributionResultRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    /**
     * Serialized even when false, at 2 bytes, so its tag is always present in the output.
     */
    public boolean forceRefresh;
    /**
     * Must stay non-null, because equals is called on it during sizing and writing.
     */
    public String requestId;

    public VCProto$GetAttributionResultRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.forceRefresh = false;
        this.requestId = "";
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
        // The size order matches writeTo: nested messages, then the flag, then requestId only when
        // non-empty.
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.forceRefresh);
        if (this.requestId.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.requestId);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are fields 1 and 2, length-delimited; 24 is field 3 varint and 34 is
            // field 4 length-delimited.
            if (tag == 10) {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                // Merges a length-prefixed nested message into the existing or newly created
                // instance.
                input.readMessage(this.clientInfo);
            } else if (tag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
            } else if (tag == 24) {
                this.forceRefresh = input.readBool();
            } else if (tag == 34) {
                this.requestId = input.readString();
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
        // The flag is written without a default check, matching its unconditional size.
        output.writeBool(3, this.forceRefresh);
        if (!this.requestId.equals("")) {
            output.writeString(4, this.requestId);
        }
        super.writeTo(output);
    }
}
