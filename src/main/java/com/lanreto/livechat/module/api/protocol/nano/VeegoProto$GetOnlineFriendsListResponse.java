/*
 * Defines a protobuf nano response, also parcelable on Android, that holds an int32 count as field
 * 1 and a repeated nested message list as field 2. Serialization always writes the count and
 * writes each non-null element, and the size calculation follows the same rules so the two agree.
 * mergeFrom reads each run of field-2 entries into a larger array, keeping any elements already
 * present.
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

public final class VeegoProto$GetOnlineFriendsListResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetOnlineFriendsListResponse> CREATOR = new
        ParcelableMessageNanoCreator<VeegoProto$GetOnlineFriendsListResponse>(VeegoProto$GetOnlineFriendsListResponse.class);
    
    public int total;
    public VeegoProto$VeegoCard[] cards;

    public VeegoProto$GetOnlineFriendsListResponse() {
        this.total = 0;
        // Starts from the element type's shared empty array rather than null, so the length checks
        // below see zero elements.
        this.cards = VeegoProto$VeegoCard.emptyArray();
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int n = super.computeSerializedSize();
        // Always counted, even at zero, because writeTo writes field 1 unconditionally.
        n += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        // Each non-null element adds its own tag, length prefix and body. Null slots add nothing
        // and are also skipped in writeTo.
        if (this.cards != null && this.cards.length > 0) {
            for (int i = 0; i < this.cards.length; ++i) {
                final VeegoProto$VeegoCard element = this.cards[i];
                if (element != null) {
                    n += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return n;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    this.total = input.readInt32();
                    continue;
                }
                case 18: {
                    // Rewinds after counting the consecutive field-2 entries, so all of them are
                    // read into one newly allocated array.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // The old elements are copied to the front of the new array. With 2 existing
                    // elements and a run of 3, the array grows to 5 and filling starts at index 2.
                    final int linkCount = (this.cards == null) ? 0 : this.cards.length;
                    final VeegoProto$VeegoCard[] newLinks = new VeegoProto$VeegoCard[linkCount + arrayLength];
                    if (linkCount != 0) {
                        System.arraycopy(this.cards, 0, newLinks, 0, linkCount);
                    }
                    int i = linkCount;
                    // Each element gets a fresh instance before readMessage fills it. The tag
                    // between elements is consumed here, and the last element is read after the
                    // loop so the next outer tag is not swallowed.
                    while (i < newLinks.length - 1) {
                        input.readMessage(newLinks[i] = new VeegoProto$VeegoCard());
                        input.readTag();
                        ++i;
                    }
                    input.readMessage(newLinks[i] = new VeegoProto$VeegoCard());
                    this.cards = newLinks;
                    continue;
                }
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        // Written first, ahead of the list, in field-number order.
        output.writeInt32(1, this.total);
        if (this.cards != null && this.cards.length > 0) {
            for (int i = 0; i < this.cards.length; ++i) {
                final VeegoProto$VeegoCard element = this.cards[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
