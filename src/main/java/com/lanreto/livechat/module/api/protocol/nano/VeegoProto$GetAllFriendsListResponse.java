/*
 * Holds a reply with an int code, a repeated list of VeegoCard messages and a nextCursor string,
 * and converts it to and from the protobuf nano wire format. Output order is code, then each
 * non-null card as a field-2 entry, then nextCursor when it is non-empty. computeSerializedSize
 * mirrors writeTo field by field and must be kept in step with it. mergeFrom appends runs of cards
 * to the current array and overwrites code and nextCursor with the last value read.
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

public final class VeegoProto$GetAllFriendsListResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetAllFriendsListResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$GetAllFriendsListResponse.class);
    public VeegoProto$VeegoCard[] cards = VeegoProto$VeegoCard.emptyArray();
    public int code = 0;
    public String nextCursor = "";

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // code is written even when it is 0.
        output.writeInt32(1, this.code);
        VeegoProto$VeegoCard[] cards = this.cards;
        if (cards != null && cards.length > 0) {
            int index = 0;
            while (true) {
                VeegoProto$VeegoCard[] current = this.cards;
                if (index >= current.length) {
                    break;
                }
                VeegoProto$VeegoCard card = current[index];
                // Null cards are skipped here and also when sizing, so decoding yields only the
                // non-null ones.
                if (card != null) {
                    output.writeMessage(2, card);
                }
                index++;
            }
        }
        if (!this.nextCursor.equals("")) {
            output.writeString(3, this.nextCursor);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        VeegoProto$VeegoCard[] cards = this.cards;
        if (cards != null && cards.length > 0) {
            int index = 0;
            while (true) {
                VeegoProto$VeegoCard[] current = this.cards;
                if (index >= current.length) {
                    break;
                }
                VeegoProto$VeegoCard card = current[index];
                if (card != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, card);
                }
                index++;
            }
        }
        // An empty nextCursor adds no bytes, just as writeTo leaves it out.
        return !this.nextCursor.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(3, this.nextCursor) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    // Counts the tag-18 entries in a row, starting with the current one, without
                    // consuming any of them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    VeegoProto$VeegoCard[] cards = this.cards;
                    // A null cards array counts as empty, so only the incoming cards end up in the
                    // new array.
                    int length = cards == null ? 0 : cards.length;
                    VeegoProto$VeegoCard[] newArray = new VeegoProto$VeegoCard[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(cards, 0, newArray, 0, length);
                    }
                    // Each card except the last is followed by readTag, which consumes the next
                    // tag 18. The last card leaves the following tag for the outer loop. Example:
                    // an empty array and 2 incoming cards gives index 0 read here and index 1 read
                    // below.
                    while (length < newArray.length - 1) {
                        newArray[length] = new VeegoProto$VeegoCard();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    newArray[length] = new VeegoProto$VeegoCard();
                    input.readMessage(newArray[length]);
                    this.cards = newArray;
                } else if (tag == 26) {
                    this.nextCursor = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public VeegoProto$GetAllFriendsListResponse() {
        // -1 means no serialized size has been cached yet.
        this.cachedSize = -1;
    }
}
