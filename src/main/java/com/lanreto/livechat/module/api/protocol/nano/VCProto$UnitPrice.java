/*
 * Describes a named entry with a price value and minimum and maximum counts as a protocol buffer
 * message that Android can put in a Parcel. Only the name is emitted on every call; the three
 * int32 fields are sized and written only when non-zero, under identical tests in
 * computeSerializedSize and writeTo. A reader therefore cannot tell a zero value from an absent
 * one, and both read back as 0 on a new instance.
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

public final class VCProto$UnitPrice extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$UnitPrice> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UnitPrice.class);
    public static volatile VCProto$UnitPrice[] _emptyArray;
    public int maxCount;
    public int minCount;
    public String name;
    public int priceValue;

    public VCProto$UnitPrice() {
        this.name = "";
        this.priceValue = 0;
        this.minCount = 0;
        this.maxCount = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Example: name "A", price 100, min 1, max 0 gives 3 bytes for the name, 2 each for price
        // and min (100 fits in one varint byte) and none for max, so 7 bytes above the base size.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        if (this.priceValue != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.priceValue);
        }
        if (this.minCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.minCount);
        }
        // Values of 128 or more need a second varint byte, and negative values take ten.
        return this.maxCount != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, this.maxCount) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 16, 24 and 32 are fields 2, 3 and 4 as varints, and 10 is the name string; 0
            // ends the loop at the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.name = input.readString();
                    continue;
                case 16:
                    this.priceValue = input.readInt32();
                    continue;
                case 24:
                    this.minCount = input.readInt32();
                    continue;
                case 32:
                    this.maxCount = input.readInt32();
                    continue;
                default:
                    // Unknown tags are skipped; a false result returns early.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.name);
        // Each zero check here must match the one in computeSerializedSize, or the buffer would be
        // sized wrong.
        if (this.priceValue != 0) {
            output.writeInt32(2, this.priceValue);
        }
        if (this.minCount != 0) {
            output.writeInt32(3, this.minCount);
        }
        if (this.maxCount != 0) {
            output.writeInt32(4, this.maxCount);
        }
        // Base-class content is written last, after all four fields.
        super.writeTo(output);
    }
}
