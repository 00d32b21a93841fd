/*
 * Holds a payment verification request as a protobuf message and converts it to and from the
 * protobuf wire format. computeSerializedSize and writeTo walk fields 1 to 9 in the same order,
 * and they must agree on which fields are emitted: nested messages only when non-null, fields 4 to
 * 6 on every call, and fields 7 and 8 only when non-empty. mergeFrom reads tags until the input
 * ends and fills the matching fields, so parsing writeTo's bytes into a fresh instance rebuilds
 * the message. CREATOR lets the message cross Android Parcels through the same serialization.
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

public final class VCProto$PaymentVerifyRequest extends ParcelableMessageNano {
    /**
     * Parcel creator for this class; a message read from a Parcel is rebuilt from its serialized
     * bytes through mergeFrom.
     */
    public static final Parcelable.Creator<VCProto$PaymentVerifyRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentVerifyRequest.class);
    public VCProto$AttributeInfo attributeInfo;
    public String channel;
    public VCProto$ClientInfo clientInfo;
    public String countryCode;
    public VCProto$DeviceInfo deviceInfo;
    public String channelType;
    public String orderId;
    public String transactionId;
    public VCProto$UserInfo userInfo;

    /**
     * Nested messages start null, meaning absent. Strings start empty rather than null because
     * size and write call equals on some of them and encode the others without any null check.
     */
    public VCProto$PaymentVerifyRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.orderId = "";
        this.channelType = "";
        this.transactionId = "";
        this.countryCode = "";
        this.channel = "";
        this.attributeInfo = null;
        // -1 marks the cached size as not yet computed, so the next size query runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // Fields 4, 5 and 6 are counted even when empty. An empty orderId still costs 2 bytes, one
        // tag byte and one zero length byte, which matches the unconditional writes in writeTo.
        computeSerializedSize = (computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.orderId)) + CodedOutputByteBufferNano.computeStringSize(5, this.channelType);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.transactionId);
        // Fields 7 and 8 are left out when empty, so after parsing an empty value and an absent
        // one look the same.
        if (!this.countryCode.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.countryCode);
        }
        if (!this.channel.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.channel);
        }
        return this.attributeInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(9, this.attributeInfo) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag packs the field number and wire type as number*8 + type; 0 means the input has
            // ended.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 10) {
                // An existing nested object is reused, so a second field 1 in the input merges
                // into it instead of replacing it.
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
                // Strings are replaced, so the last occurrence of a field wins.
                this.orderId = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.channelType = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                this.transactionId = codedInputByteBufferNano.readString();
            } else if (readTag == 58) {
                this.countryCode = codedInputByteBufferNano.readString();
            } else if (readTag == 66) {
                this.channel = codedInputByteBufferNano.readString();
            } else if (readTag == 74) {
                if (this.attributeInfo == null) {
                    this.attributeInfo = new VCProto$AttributeInfo();
                }
                codedInputByteBufferNano.readMessage(this.attributeInfo);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The write order 1 to 9 and the omission rules must stay in step with
        // computeSerializedSize, or a buffer sized from it will not match what is written.
        if (this.clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, this.userInfo);
        }
        codedOutputByteBufferNano.writeString(4, this.orderId);
        codedOutputByteBufferNano.writeString(5, this.channelType);
        codedOutputByteBufferNano.writeString(6, this.transactionId);
        if (!this.countryCode.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.countryCode);
        }
        if (!this.channel.equals("")) {
            codedOutputByteBufferNano.writeString(8, this.channel);
        }
        if (this.attributeInfo != null) {
            codedOutputByteBufferNano.writeMessage(9, this.attributeInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
