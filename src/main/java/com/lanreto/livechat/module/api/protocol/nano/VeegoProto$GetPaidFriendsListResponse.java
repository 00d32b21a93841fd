/*
 * Defines a protobuf nano response, also parcelable on Android, with an int32 count as field 1 and
 * a repeated nested message list as field 2. writeTo always writes the count, then each non-null
 * element, and computeSerializedSize follows the same rules so the cached size matches the output.
 * mergeFrom grows the array for each run of field-2 entries and keeps any earlier elements.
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

public final class VeegoProto$GetPaidFriendsListResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetPaidFriendsListResponse> CREATOR = new
        ParcelableMessageNanoCreator<VeegoProto$GetPaidFriendsListResponse>(VeegoProto$GetPaidFriendsListResponse.class);
    public int total;
    public VeegoProto$VeegoCard[] cards;

    public VeegoProto$GetPaidFriendsListResponse() {
        this.total = 0;
        // Starts from the element type's shared empty array, so the list is empty rather than
        // null.
        this.cards = VeegoProto$VeegoCard.emptyArray();
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int n = super.computeSerializedSize();
        // Included even when zero, because writeTo writes field 1 unconditionally.
        n += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
        // Each non-null element contributes its tag, length prefix and body. Null slots are
        // skipped here and when writing.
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
                    // Counts the consecutive field-2 entries that start at the current position,
                    // then rewinds so they can be read in one pass.
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    final int linkCount = (this.cards == null) ? 0 : this.cards.length;
                    // Sized to hold the old elements plus the new run. For example, 1 existing
                    // element and a run of 2 gives length 3, and filling starts at index 1.
                    final VeegoProto$VeegoCard[] newLinks = new VeegoProto$VeegoCard[linkCount + arrayLength];
                    if (linkCount != 0) {
                        System.arraycopy(this.cards, 0, newLinks, 0, linkCount);
                    }
                    int i = linkCount;
                    // Reads each element into a new instance and consumes the known tag 18 between
                    // elements. The final element is read after the loop so the tag after the run
                    // is left for the outer loop.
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
        // The count goes out first, ahead of the elements, in field-number order.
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
