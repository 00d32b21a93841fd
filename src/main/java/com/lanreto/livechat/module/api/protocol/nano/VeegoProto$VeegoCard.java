/*
 * Holds one card record of six fields and converts it to and from the protobuf wire format through
 * the nano runtime, and to Android parcels through CREATOR. computeSerializedSize and writeTo go
 * through the fields in the same order and use the same skip rules, so the counted size matches
 * the bytes written. mergeFrom reads tags until the input ends and assigns or merges only the
 * fields it meets. Fields left at their default (null, false or 0) are not written, except jid.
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

public final class VeegoProto$VeegoCard extends ParcelableMessageNano{
    /**
     * Lets Android rebuild a card from a Parcel; the nano Parcelable support carries the message
     * as its serialized bytes.
     */
    public static final Parcelable.Creator<VeegoProto$VeegoCard> CREATOR = new ParcelableMessageNanoCreator<VeegoProto$VeegoCard>(VeegoProto$VeegoCard.class);
    public static volatile VeegoProto$VeegoCard[] _emptyArray;
    /**
     * Returns one shared zero-length array, created on first use. The volatile field lets the
     * unlocked first check see a fully built array, and the second check under the lock stops two
     * threads from both creating one.
     */
    public static VeegoProto$VeegoCard[] emptyArray(){
        if (_emptyArray == null) {
            // Double check locking pattern
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VeegoProto$VeegoCard [0];
                }
            }
        }
        return _emptyArray;
    }

    public java.lang.String jid = "";
    public com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard vCard = null;
    public boolean visible = false;
    public int position = 0;
    public int mutualCount = 0;
    public int type = 0;

    /**
     * A cachedSize of -1 marks the size as not yet computed, so the runtime calls
     * computeSerializedSize before it needs the length.
     */
    public VeegoProto$VeegoCard() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // jid is always counted, even when empty, because writeTo always writes field 1. Changing
        // one side alone breaks the size in the length prefix.
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.jid);
        // A null vCard means the field is absent. An empty but non-null vCard is still written as
        // field 2 and costs 2 bytes: one for the tag and one for a zero length.
        if (this.vCard != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.vCard);
        }
        if (this.visible != false) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.visible);
        }
        if (this.position != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.position);
        }
        if (this.mutualCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.mutualCount);
        }
        if (this.type != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.type);
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // Each tag packs the field number and wire type as field*8+type, so 10 is field 1
        // length-delimited and 24 is field 3 varint. readTag gives 0 at the end of input, which
        // returns this instance.
        while(true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.jid = input.readString();
                    break;
                case 18:
                    // A repeated field 2 merges into the existing card rather than replacing it.
                    // The scalar fields below take the last value read, and fields missing from
                    // the input keep their current values.
                    if (this.vCard == null) {
                        this.vCard = new com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard();
                    }
                    input.readMessage(this.vCard);
                    break;
                case 24:
                    this.visible = input.readBool();
                    break;
                case 32:
                    this.position = input.readInt32();
                    break;
                case 40:
                    this.mutualCount = input.readInt32();
                    break;
                case 48:
                    this.type = input.readInt32();
                    break;
                // Unknown field numbers, and known numbers with an unexpected wire type, are
                // skipped. parseUnknownField returns false on an end-group tag, which stops
                // parsing here.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(
            CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.jid);
        if (this.vCard != null) {
            output.writeMessage(2, this.vCard);
        }
        if (this.visible != false) {
            output.writeBool(3, this.visible);
        }
        if (this.position != 0) {
            output.writeInt32(4, this.position);
        }
        if (this.mutualCount != 0) {
            output.writeInt32(5, this.mutualCount);
        }
        if (this.type != 0) {
            output.writeInt32(6, this.type);
        }
        super.writeTo(output);
    }

}
