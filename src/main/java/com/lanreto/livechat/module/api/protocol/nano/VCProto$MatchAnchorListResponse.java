/*
 * Reply for a match list: a result code and a repeated list of MatchAnchorItem entries, encoded
 * with the protobuf nano runtime and parcelable through CREATOR. The constructor sets items to a
 * shared zero-length array so it is non-null from the start. mergeFrom appends each run of item
 * entries to the current array instead of replacing it. computeSerializedSize and writeTo walk the
 * array in order, skipping null slots.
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

public final class VCProto$MatchAnchorListResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$MatchAnchorListResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MatchAnchorListResponse.class);
    public int code = 0;
    public VCProto$MatchAnchorItem[] items;

    public VCProto$MatchAnchorListResponse() {
        // Double-checked lazy creation: the unlocked test avoids taking the lock once the array
        // exists, and the second test under the lock stops two threads from each creating one.
        if (VCProto$MatchAnchorItem.emptyItems == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$MatchAnchorItem.emptyItems == null) {
                    VCProto$MatchAnchorItem.emptyItems = new VCProto$MatchAnchorItem[0];
                }
            }
        }
        this.items = VCProto$MatchAnchorItem.emptyItems;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        // Each non-null element costs its own tag plus length prefix plus body; null slots
        // contribute nothing and are likewise skipped by writeTo.
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                VCProto$MatchAnchorItem element = this.items[i];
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
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 18) {
                // A null items array is treated as length 0, so the copy below is skipped.
                int length = this.items == null ? 0 : this.items.length;
                // getRepeatedFieldArrayLength counts how many consecutive tag-18 entries start
                // here. Example: 2 existing items and 3 consecutive entries give a new array of 5,
                // with the old 2 copied into slots 0 and 1.
                VCProto$MatchAnchorItem[] newArray = new VCProto$MatchAnchorItem[(length + WireFormatNano.getRepeatedFieldArrayLength(input, 18))];
                if (length != 0) {
                    System.arraycopy(this.items, 0, newArray, 0, length);
                }
                // Every entry but the last is followed by a readTag that consumes the next tag 18;
                // in the example, slots 2 and 3 are filled this way.
                while (length < newArray.length - 1) {
                    newArray[length] = new VCProto$MatchAnchorItem();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                // The last entry, slot 4 in the example, is read without consuming a following
                // tag, leaving the next tag for the outer loop.
                newArray[length] = new VCProto$MatchAnchorItem();
                input.readMessage(newArray[length]);
                this.items = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // code is written even when 0, matching the unconditional size term above.
        output.writeInt32(1, this.code);
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                VCProto$MatchAnchorItem element = this.items[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }
}
