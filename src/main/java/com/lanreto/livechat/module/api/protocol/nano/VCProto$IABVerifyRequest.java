/*
 * Holds a purchase verification request: optional client, device and user info messages, plus
 * receipt, signature, product ID, quantity, order ID and developer payload, encoded as a protocol
 * buffer nano message. computeSerializedSize and writeTo share one set of rules. Nested messages
 * are emitted only when non-null; receipt, productId and quantity always; signature, orderId and
 * developerPayload only when non-empty. mergeFrom reads the same tags back, and the CREATOR
 * carries instances through an Android Parcel.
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

public final class VCProto$IABVerifyRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$IABVerifyRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$IABVerifyRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String developerPayload;
    public String orderId;
    public String productId;
    public int quantity;
    public String receipt;
    public String signature;
    public VCProto$UserInfo userInfo;

    public VCProto$IABVerifyRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // String fields start as empty strings and must stay non-null, because the size and write
        // passes call equals and string encoders on them directly.
        this.receipt = "";
        this.signature = "";
        this.productId = "";
        this.quantity = 0;
        this.orderId = "";
        this.developerPayload = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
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
        // receipt is counted even when empty, costing at least its tag byte and a zero length
        // byte, 2 bytes. An empty signature costs nothing.
        size += CodedOutputByteBufferNano.computeStringSize(4, this.receipt);
        if (!this.signature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.signature);
        }
        // productId and quantity are always counted too. A quantity of 0 still adds 2 bytes. A
        // negative quantity, as an int32 varint, takes 10 bytes plus the tag.
        size = size + CodedOutputByteBufferNano.computeStringSize(6, this.productId) + CodedOutputByteBufferNano.computeInt32Size(7, this.quantity);
        if (!this.orderId.equals("")) {
            // orderId and developerPayload use field numbers 10 and 11, whose tags 82 and 90 still
            // fit in one byte. Tags for fields 8 and 9 are not handled and would be skipped by
            // mergeFrom.
            size += CodedOutputByteBufferNano.computeStringSize(10, this.orderId);
        }
        if (!this.developerPayload.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.developerPayload);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        while ((readTag = codedInputByteBufferNano.readTag()) != 0) {
            // A nested message is created on first sight and then merged into, so a second tag-10
            // entry merges into the existing clientInfo instead of replacing it.
            if (readTag == 10) {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                codedInputByteBufferNano.readMessage(this.clientInfo);
                continue;
            }
            if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                codedInputByteBufferNano.readMessage(this.deviceInfo);
                continue;
            }
            if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
                continue;
            }
            if (readTag == 34) {
                this.receipt = codedInputByteBufferNano.readString();
                continue;
            }
            if (readTag == 42) {
                this.signature = codedInputByteBufferNano.readString();
                continue;
            }
            if (readTag == 50) {
                this.productId = codedInputByteBufferNano.readString();
                continue;
            }
            if (readTag == 56) {
                this.quantity = codedInputByteBufferNano.readInt32();
                continue;
            }
            // Tag 82 is field 10 with the length-delimited wire type: (10 << 3) | 2.
            if (readTag == 82) {
                this.orderId = codedInputByteBufferNano.readString();
                continue;
            }
            if (readTag == 90) {
                this.developerPayload = codedInputByteBufferNano.readString();
                continue;
            }
            // Unrecognised fields are skipped and not kept, and an end-group tag stops parsing.
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) break;
        }
        return this;
    }

    @Override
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
        // receipt is written even when empty, matching the size pass. Writes follow field-number
        // order, as the size pass does.
        codedOutputByteBufferNano.writeString(4, this.receipt);
        if (!this.signature.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.signature);
        }
        codedOutputByteBufferNano.writeString(6, this.productId);
        codedOutputByteBufferNano.writeInt32(7, this.quantity);
        if (!this.orderId.equals("")) {
            codedOutputByteBufferNano.writeString(10, this.orderId);
        }
        if (!this.developerPayload.equals("")) {
            codedOutputByteBufferNano.writeString(11, this.developerPayload);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
