/*
 * Carries an attribution request as a protobuf nano message that can also travel in an Android
 * Parcel. It holds optional client, device and user sub-messages followed by ad id, source and
 * campaign strings. The sub-messages are dropped while null, but the three strings are always
 * written as fields 4 to 6, even when empty. computeSerializedSize adds exactly the bytes writeTo
 * emits. mergeFrom reads them back and creates each sub-message the first time its tag appears.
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

/**
 * @brief 归因请求
 */
public final class VCProto$AttributionRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AttributionRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AttributionRequest.class);
    public String adId;
    public String campaign;
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String source;
    public VCProto$UserInfo userInfo;

    public VCProto$AttributionRequest() {
        super();
        // Sub-messages default to null and are allocated only when parsing meets their tag.
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // Strings default to empty, yet each still takes 2 bytes on the wire: its tag and a zero
        // length.
        this.adId = "";
        this.source = "";
        this.campaign = "";
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        }
        // Example: with no sub-messages, adId "a1" and empty source and campaign, the total is
        // (1+1+2)+2+2=8 bytes.
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.adId) + CodedOutputByteBufferNano.computeStringSize(5, this.source) + CodedOutputByteBufferNano.computeStringSize(6, this.campaign);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Reusing an existing instance makes repeated field-1 entries merge into one
                // VCProto$ClientInfo instead of replacing it; the same holds for fields 2 and 3.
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
                this.adId = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.source = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                this.campaign = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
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
        // Written unconditionally to match computeSerializedSize, which counts all three strings
        // whatever their content.
        codedOutputByteBufferNano.writeString(4, this.adId);
        codedOutputByteBufferNano.writeString(5, this.source);
        codedOutputByteBufferNano.writeString(6, this.campaign);
        super.writeTo(codedOutputByteBufferNano);
    }
}
