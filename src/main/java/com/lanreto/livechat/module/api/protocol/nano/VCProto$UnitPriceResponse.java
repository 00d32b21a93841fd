/*
 * Holds a response with a status code at field 1 and a repeated list of unit price messages at
 * field 2, encoded with the nano protobuf runtime. The constructor points unitPrices at a shared
 * zero-length array. mergeFrom grows that array as field 2 entries arrive, and
 * computeSerializedSize and writeTo walk it, skipping null entries. Unlike the optional fields
 * elsewhere, code is sized and written even when it is 0. Both methods must keep that rule in step
 * so the computed size matches the bytes written.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$UnitPriceResponse extends ParcelableMessageNano {
    public int code;
    public VCProto$UnitPrice[] unitPrices;

    public static final Parcelable.Creator<VCProto$UnitPriceResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$UnitPriceResponse>(VCProto$UnitPriceResponse.class);

    public VCProto$UnitPriceResponse() {
        this.code = 0;
        // Lazily create the shared empty array of unit prices
        if (VCProto$UnitPrice._emptyArray == null) {
            // The second null check under the lock stops two constructors that both passed the
            // first check from each assigning a new array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$UnitPrice._emptyArray == null) {
                    VCProto$UnitPrice._emptyArray = new VCProto$UnitPrice[0];
                }
            }
        }
        this.unitPrices = VCProto$UnitPrice._emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.unitPrices != null && this.unitPrices.length > 0) {
            for(int i = 0; i < this.unitPrices.length; ++i) {
                VCProto$UnitPrice element = this.unitPrices[i];
                // Null slots are left out of the size, matching writeTo, which skips them as well.
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while((tag = input.readTag()) != 0) {
            if (tag == 8) {
                this.code = input.readInt32();
            } else {
                int arrayLength;
                if (tag == 18) {
                    // Counts how many field 2 entries follow back to back from the current tag,
                    // then rewinds the input. For example, with 2 existing prices and 3
                    // consecutive entries, arrayLength becomes 5, the old entries are copied, and
                    // indexes 2 to 4 are filled.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.unitPrices == null ? 0 : this.unitPrices.length;
                    arrayLength += i;
                    VCProto$UnitPrice[] newArray = new VCProto$UnitPrice[arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.unitPrices, 0, newArray, 0, i);
                    }

                    while(i < newArray.length - 1) {
                        newArray[i] = new VCProto$UnitPrice();
                        input.readMessage(newArray[i]);
                        // Consumes the field 2 tag that sits between entries. The last entry, read
                        // after the loop, skips this step so that the outer loop reads the tag
                        // that follows it.
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new VCProto$UnitPrice();
                    input.readMessage(newArray[i]);
                    this.unitPrices = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.code);
        if (this.unitPrices != null && this.unitPrices.length > 0) {
            for(int i = 0; i < this.unitPrices.length; ++i) {
                VCProto$UnitPrice element = this.unitPrices[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }

        super.writeTo(output);
    }
}
