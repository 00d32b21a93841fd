/*
 * Carries one order's id, type, product name and description, remark and amount as protobuf fields
 * 1 to 6. Each field is omitted when it equals its default, an empty string or zero.
 * computeSerializedSize and writeTo apply the same checks in the same order, so the size counted
 * matches the bytes written. mergeFrom overwrites each field it finds and leaves absent fields at
 * their current values.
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

public final class VCProto$OrderDetail extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$OrderDetail> CREATOR;
    /**
     * Encoded as an int64 varint under field 6, so a negative value takes ten bytes.
     */
    public long amount;
    public String orderId;
    public int orderType;
    public String productDesc;
    public String productName;
    public String remark;

    public VCProto$OrderDetail() {
        this.orderId = "";
        this.orderType = 0;
        this.productName = "";
        this.productDesc = "";
        this.remark = "";
        this.amount = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int i = super.computeSerializedSize();
        // A string is counted only when non-empty, so a decoded message cannot tell an empty value
        // from an absent one.
        if (!this.orderId.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(1, this.orderId);
        }
        int i2 = this.orderType;
        if (i2 != 0) {
            i += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        if (!this.productName.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(3, this.productName);
        }
        if (!this.productDesc.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(4, this.productDesc);
        }
        if (!this.remark.equals("")) {
            i += CodedOutputByteBufferNano.computeStringSize(5, this.remark);
        }
        long j = this.amount;
        // Example: an amount of 0 adds nothing, while an amount of 100 adds a one-byte tag plus a
        // one-byte varint, two bytes in all.
        return j != 0 ? i + CodedOutputByteBufferNano.computeInt64Size(6, j) : i;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tags 10, 26, 34 and 42 are the length-delimited strings of fields 1, 3, 4 and 5;
            // tags 16 and 48 are the varints of fields 2 and 6.
            if (readTag == 10) {
                this.orderId = codedInputByteBufferNano.readString();
            } else if (readTag == 16) {
                this.orderType = codedInputByteBufferNano.readInt32();
            } else if (readTag == 26) {
                this.productName = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.productDesc = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.remark = codedInputByteBufferNano.readString();
            } else if (readTag != 48) {
                // Unrecognised tags are skipped; a false result ends parsing early and returns
                // what was read.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.amount = codedInputByteBufferNano.readInt64();
            }
        }
    }

    /**
     * Must stay in step with computeSerializedSize: a field written here but not counted there
     * would make an enclosing length prefix wrong.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.orderId.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.orderId);
        }
        int i = this.orderType;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(2, i);
        }
        if (!this.productName.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.productName);
        }
        if (!this.productDesc.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.productDesc);
        }
        if (!this.remark.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.remark);
        }
        long j = this.amount;
        if (j != 0) {
            codedOutputByteBufferNano.writeInt64(6, j);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    static {
        CREATOR = new ParcelableMessageNanoCreator<>(VCProto$OrderDetail.class);
    }
}
