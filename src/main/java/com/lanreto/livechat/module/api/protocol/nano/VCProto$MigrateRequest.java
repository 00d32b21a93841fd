/*
 * Holds nested client and device info messages, a token, language, region and an integer platform,
 * and converts them to and from protobuf wire bytes. The two nested messages are optional and stay
 * null until set or parsed. token is always written, while language, region and platform are
 * written only when non-default. computeSerializedSize and writeTo follow the same conditions, so
 * the size the runtime caches matches the bytes produced.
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

public final class VCProto$MigrateRequest extends ParcelableMessageNano {
    /**
     * Creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$MigrateRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MigrateRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String language;
    public String region;
    public int platform;
    public String token;

    /**
     * Nested messages start null, meaning absent. Strings start empty and must stay non-null for
     * the equals checks in the write path.
     */
    public VCProto$MigrateRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.token = "";
        this.language = "";
        this.region = "";
        this.platform = 0;
        this.cachedSize = -1;
    }

    /**
     * A null nested message adds nothing, and a present one is sized together with its own length
     * prefix. Field 3 is counted even when token is empty, matching writeTo.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.token);
        if (!this.language.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.language);
        }
        if (!this.region.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.region);
        }
        return this.platform != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(6, this.platform) : computeSerializedSize;
    }

    /**
     * When field 1 or 2 arrives, an existing nested object is reused and readMessage merges into
     * it, so repeated occurrences of the same tag combine rather than replace. A new object is
     * created only while the field is still null. Tag 48 is field 6 as a varint (6*8+0).
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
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
                this.token = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.language = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.region = codedInputByteBufferNano.readString();
            } else if (readTag == 48) {
                this.platform = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Writes fields in number order. token is written unconditionally, so an empty token still
     * appears as a zero-length field 3.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
        }
        codedOutputByteBufferNano.writeString(3, this.token);
        if (!this.language.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.language);
        }
        if (!this.region.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.region);
        }
        if (this.platform != 0) {
            codedOutputByteBufferNano.writeInt32(6, this.platform);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
