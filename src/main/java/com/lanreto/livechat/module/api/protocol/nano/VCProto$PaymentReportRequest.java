/*
 * Reports the outcome of a purchase, as protobuf nano fields 1 to 10. It carries the sender's
 * client, device and user parts, the order and product identifiers, amount and currency as text,
 * and optional receipt, purchase token and status strings. Fields 4 to 7 are always written, and
 * the nested parts and fields 8 to 10 only when set. computeSerializedSize and writeTo apply the
 * same rules so the counted size equals the bytes written, and mergeFrom fills fields by tag until
 * the input ends.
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

public final class VCProto$PaymentReportRequest extends ParcelableMessageNano {
    /**
     * Lets the message pass through an Android Parcel, with instances rebuilt from their protobuf
     * bytes.
     */
    public static final Parcelable.Creator<VCProto$PaymentReportRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentReportRequest.class);
    public String amount;
    public VCProto$ClientInfo clientInfo;
    public String currency;
    public VCProto$DeviceInfo deviceInfo;
    public String orderId;
    public String productId;
    public String purchaseToken;
    public String receipt;
    public String status;
    public VCProto$UserInfo userInfo;

    public VCProto$PaymentReportRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // Strings start empty rather than null, which the equals checks in both the size and write
        // paths rely on.
        this.orderId = "";
        this.productId = "";
        this.amount = "";
        this.currency = "";
        this.receipt = "";
        this.purchaseToken = "";
        this.status = "";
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
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // The four strings from orderId to currency are counted unconditionally. When all are
        // empty they cost 8 bytes, a tag and a zero length each.
        int computeStringSize = (((size + CodedOutputByteBufferNano.computeStringSize(4, this.orderId)) + CodedOutputByteBufferNano.computeStringSize(5, this.productId)) + CodedOutputByteBufferNano.computeStringSize(6, this.amount)) + CodedOutputByteBufferNano.computeStringSize(7, this.currency);
        if (!this.receipt.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(8, this.receipt);
        }
        if (!this.purchaseToken.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(9, this.purchaseToken);
        }
        // status is field 10 (tag 82) and the last field, so when it is empty there is nothing
        // more to add.
        if (this.status.equals("")) {
            return computeStringSize;
        }
        return computeStringSize + CodedOutputByteBufferNano.computeStringSize(10, this.status);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Nested parts are created the first time their tag appears and reused after that,
                // so a part sent twice merges into one object.
                if (tag == 10) {
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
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
                } else if (tag == 34) {
                    this.orderId = input.readString();
                } else if (tag == 42) {
                    this.productId = input.readString();
                } else if (tag == 50) {
                    this.amount = input.readString();
                } else if (tag == 58) {
                    this.currency = input.readString();
                } else if (tag == 66) {
                    this.receipt = input.readString();
                } else if (tag == 74) {
                    this.purchaseToken = input.readString();
                } else if (tag == 82) {
                    this.status = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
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
        // These are written even when empty, matching the unconditional size count.
        output.writeString(4, this.orderId);
        output.writeString(5, this.productId);
        output.writeString(6, this.amount);
        output.writeString(7, this.currency);
        if (!this.receipt.equals("")) {
            output.writeString(8, this.receipt);
        }
        if (!this.purchaseToken.equals("")) {
            output.writeString(9, this.purchaseToken);
        }
        if (!this.status.equals("")) {
            output.writeString(10, this.status);
        }
        super.writeTo(output);
    }
}
