/*
 * Holds a WebRTC log upload as three optional nested messages plus four strings and a 64-bit start
 * time, encoded in protobuf wire format as fields 1 to 8. computeSerializedSize and writeTo walk
 * the fields in the same order and under the same null checks, so the predicted size matches the
 * bytes written. mergeFrom reads the fields back by tag. CREATOR lets the message travel through
 * an Android Parcel.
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

public final class VCProto$WebrtcLogCollectionRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WebrtcLogCollectionRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$WebrtcLogCollectionRequest>(VCProto$WebrtcLogCollectionRequest.class);
    public String callId = "";
    public VCProto$ClientInfo clientInfo = null;
    public String clientVersion = "";
    public VCProto$DeviceInfo deviceInfo = null;
    public String logContent = "";
    public String platform = "";
    public long startTime = 0;
    public VCProto$UserInfo userInfo = null;

    public VCProto$WebrtcLogCollectionRequest() {
        // -1 marks the cached size as unknown, so the base class computes it fresh when asked
        // rather than using a stale value.
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // Nested messages count only when non-null. The four strings and startTime count even when
        // empty or zero, so an empty callId still costs 2 bytes: one tag byte plus a zero length.
        int size = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        }
        int size2 = size + CodedOutputByteBufferNano.computeStringSize(4, this.logContent);
        int size3 = size2 + CodedOutputByteBufferNano.computeStringSize(5, this.callId);
        int size4 = size3 + CodedOutputByteBufferNano.computeStringSize(6, this.clientVersion);
        int size5 = size4 + CodedOutputByteBufferNano.computeStringSize(7, this.platform);
        return size5 + CodedOutputByteBufferNano.computeInt64Size(8, this.startTime);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Each tag packs field number times 8 plus wire type, so 10 is field 1
            // length-delimited and 64 is field 8 varint. A tag of zero means the input has ended.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Reusing an existing instance means a nested message that appears twice on the
                // wire is merged into one object rather than replaced.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                codedInputByteBufferNano.readMessage(this.clientInfo);
            } else if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                codedInputByteBufferNano.readMessage(this.deviceInfo);
            } else if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 34) {
                this.logContent = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.callId = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                this.clientVersion = codedInputByteBufferNano.readString();
            } else if (readTag == 58) {
                this.platform = codedInputByteBufferNano.readString();
            } else if (readTag == 64) {
                this.startTime = codedInputByteBufferNano.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, userInfo);
        }
        // Strings and startTime are written unconditionally, so a reader sees explicit empty
        // values. This must stay in step with computeSerializedSize or the cached size will
        // disagree with the output.
        codedOutputByteBufferNano.writeString(4, this.logContent);
        codedOutputByteBufferNano.writeString(5, this.callId);
        codedOutputByteBufferNano.writeString(6, this.clientVersion);
        codedOutputByteBufferNano.writeString(7, this.platform);
        codedOutputByteBufferNano.writeInt64(8, this.startTime);
        super.writeTo(codedOutputByteBufferNano);
    }
}
