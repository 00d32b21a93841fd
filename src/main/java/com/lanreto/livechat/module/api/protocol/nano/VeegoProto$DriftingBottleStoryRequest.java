/*
 * Holds a paged request for drifting-bottle stories and converts it to and from protobuf wire
 * format, with Parcel support. The fields are bottleId, a refresh flag, pageSize, category, and
 * optional client, device and user info messages. computeSerializedSize and writeTo handle fields
 * 1 to 7 in the same order, so the counted size matches the output, and mergeFrom assigns each
 * field by its tag. Null info messages and a category of 0 are left out, while bottleId, refresh
 * and pageSize are always written, even at their defaults.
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

public final class VeegoProto$DriftingBottleStoryRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$DriftingBottleStoryRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$DriftingBottleStoryRequest.class);
    public String bottleId = "";
    public boolean refresh = false;
    public int pageSize = 0;
    public int category = 0;
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;

    public VeegoProto$DriftingBottleStoryRequest() {
        // A negative cached size tells getCachedSize to compute the size on first use.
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
        // With defaults (empty bottleId, false, 0) and no info messages this adds 2 + 2 + 2 = 6
        // bytes: one tag byte and one value or length byte for each always-written field.
        int computeStringSize = CodedOutputByteBufferNano.computeStringSize(4, this.bottleId) + computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(5, this.refresh) + CodedOutputByteBufferNano.computeInt32Size(6, this.pageSize);
        int i = this.category;
        // A category of 0 is left out, and a reader keeps 0 when field 7 is absent, so the default
        // survives a round trip.
        return i != 0 ? computeStringSize + CodedOutputByteBufferNano.computeInt32Size(7, i) : computeStringSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Nested messages are created the first time their tag appears and are merged into on
            // later occurrences.
            if (readTag == 10) {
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
                this.bottleId = codedInputByteBufferNano.readString();
            } else if (readTag == 40) {
                this.refresh = codedInputByteBufferNano.readBool();
            } else if (readTag == 48) {
                this.pageSize = codedInputByteBufferNano.readInt32();
            } else if (readTag != 56) {
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.category = codedInputByteBufferNano.readInt32();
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
        codedOutputByteBufferNano.writeString(4, this.bottleId);
        codedOutputByteBufferNano.writeBool(5, this.refresh);
        codedOutputByteBufferNano.writeInt32(6, this.pageSize);
        int i = this.category;
        // This uses the same zero check as computeSerializedSize, so the counted and written sizes
        // agree.
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(7, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
