/*
 * Holds a result code and a list of payment channels and converts them to and from the protobuf
 * nano wire format and Android Parcels. writeTo emits field 1 and then one field-2 record for each
 * non-null channel. computeSerializedSize must predict exactly those bytes, because a parent
 * message uses that size as a length prefix. mergeFrom reads tags until the input ends and appends
 * incoming channels to any already held.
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

public final class VCProto$PaymentChannelsV2Response extends ParcelableMessageNano {
    /**
     * Lets the message travel through an Android Parcel, with instances of this class rebuilt by
     * parsing their protobuf bytes.
     */
    public static final Parcelable.Creator<VCProto$PaymentChannelsV2Response> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentChannelsV2Response.class);
    public VCProto$PaymentChannel[] channels;
    public int resultCode;

    public VCProto$PaymentChannelsV2Response() {
        this.resultCode = 0;
        this.channels = VCProto$PaymentChannel.emptyArray();
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // resultCode is counted even when it is 0. Tag 8 plus a one-byte varint gives 2 bytes,
        // while a negative value needs a 10-byte varint, giving 11.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                VCProto$PaymentChannel element = this.channels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint (1 << 3 | 0), and tag 18 is field 2,
                // length-delimited (2 << 3 | 2).
                if (tag == 8) {
                    this.resultCode = input.readInt32();
                } else if (tag == 18) {
                    // Counts the field-2 records that follow back to back, this one included,
                    // without consuming them. For example, with 1 channel already held and 2
                    // arriving, the new array has 3 slots: slot 0 is copied, slot 1 is read in the
                    // loop and slot 2 after it.
                    int i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i2 = this.channels == null ? 0 : this.channels.length;
                    VCProto$PaymentChannel[] newArray = new VCProto$PaymentChannel[(i2 + i)];
                    if (i2 != 0) {
                        System.arraycopy(this.channels, 0, newArray, 0, i2);
                    }
                    while (i2 < newArray.length - 1) {
                        newArray[i2] = new VCProto$PaymentChannel();
                        input.readMessage(newArray[i2]);
                        // Consumes the next tag, which the count guarantees is another 18, so the
                        // next readMessage starts at the payload. The tag after the last record is
                        // left for the outer loop.
                        input.readTag();
                        i2++;
                    }
                    newArray[i2] = new VCProto$PaymentChannel();
                    input.readMessage(newArray[i2]);
                    this.channels = newArray;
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
        output.writeInt32(1, this.resultCode);
        if (this.channels != null && this.channels.length > 0) {
            for (int i = 0; i < this.channels.length; i++) {
                VCProto$PaymentChannel element = this.channels[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
