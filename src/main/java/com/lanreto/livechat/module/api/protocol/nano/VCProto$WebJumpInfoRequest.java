/*
 * Wraps optional client, device and user submessages into one protobuf request and moves it to and
 * from wire bytes. Each submessage is sent only when non-null, so an instance with none set
 * serializes to no field bytes at all. Parsing creates a submessage the first time its tag appears
 * and merges any later copy into it.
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

public final class VCProto$WebJumpInfoRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WebJumpInfoRequest> CREATOR;
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;
    
    static {
        CREATOR = new ParcelableMessageNanoCreator<VCProto$WebJumpInfoRequest>(VCProto$WebJumpInfoRequest.class);
    }
    
    public VCProto$WebJumpInfoRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // -1 means the size has not been computed yet.
        this.cachedSize = -1;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // computeMessageSize covers the tag, the length prefix and the nested body, so each nested
        // class must report its own size accurately.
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
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int readTag = in.readTag();
            if (readTag == 0) {
                break;
            }
            // 10, 18 and 26 are fields 1 to 3 with wire type 2: (n << 3) | 2.
            if (readTag == 10) {
                // A submessage that is already set is reused, so its existing fields survive
                // unless the incoming bytes overwrite them.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                in.readMessage(this.clientInfo);
            }
            else if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                in.readMessage(this.deviceInfo);
            }
            else if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                in.readMessage(this.userInfo);
            }
            else {
                // Unknown tags are skipped and discarded, and a false return stops parsing.
                if (WireFormatNano.parseUnknownField(in, readTag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }
    
    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
        // The write order and null checks mirror computeSerializedSize, so the length a parent
        // records matches these bytes.
        if (this.clientInfo != null) {
            out.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            out.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            out.writeMessage(3, this.userInfo);
        }
        super.writeTo(out);
    }
}
