/*
 * Holds account figures (level, charm value and gift count) plus a list of received-gift messages,
 * and converts them to and from protocol buffer nano bytes. Every field here, level included, is
 * emitted only when non-zero or non-empty. computeSerializedSize and writeTo apply those same
 * checks in the same field order, so the counted size matches the written bytes. mergeFrom appends
 * gift entries to any already held, and the CREATOR lets instances cross an Android Parcel.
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

public final class VCProto$GoddessAccount extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$GoddessAccount> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$GoddessAccount.class);
    public int charmValue;
    public int giftCount;
    public int level;
    public VCProto$ReceivedGift[] receivedGifts;

    public VCProto$GoddessAccount() {
        this.level = 0;
        // The shared zero-length gift array is created lazily under the library lock, so
        // receivedGifts is never null on a new instance.
        if (VCProto$ReceivedGift._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$ReceivedGift._emptyArray == null) {
                    VCProto$ReceivedGift._emptyArray = new VCProto$ReceivedGift[0];
                }
            }
        }
        this.receivedGifts = VCProto$ReceivedGift._emptyArray;
        this.charmValue = 0;
        this.giftCount = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        VCProto$ReceivedGift[] gifts;
        int value;
        int size = super.computeSerializedSize();
        // The value local is reused for level, charmValue and giftCount. An account with all three
        // at zero and no gifts contributes no bytes, and parsing it back leaves every field at its
        // default. Zero and absent therefore cannot be told apart.
        if ((value = this.level) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
        }
        if (this.receivedGifts != null && this.receivedGifts.length > 0) {
            int index = 0;
            while (index < (gifts = this.receivedGifts).length) {
                VCProto$ReceivedGift gift = gifts[index];
                if (gift != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, gift);
                }
                ++index;
            }
        }
        if ((value = this.charmValue) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, value);
        }
        if ((value = this.giftCount) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, value);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        while ((readTag = codedInputByteBufferNano.readTag()) != 0) {
            if (readTag == 8) {
                this.level = codedInputByteBufferNano.readInt32();
                continue;
            }
            if (readTag == 18) {
                // The run of consecutive tag-18 gift entries is counted and the input rewound,
                // then the array is grown once. Existing gifts stay at the front, so parsing the
                // same bytes twice into one instance doubles the list.
                int incoming = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int index = this.receivedGifts == null ? 0 : this.receivedGifts.length;
                VCProto$ReceivedGift[] gifts = new VCProto$ReceivedGift[incoming + index];
                if (index != 0) {
                    System.arraycopy(this.receivedGifts, 0, gifts, 0, index);
                }
                // Each gift except the last is parsed into a fresh message, and the next tag-18 is
                // consumed so the loop stays within the counted run.
                while (index < gifts.length - 1) {
                    gifts[index] = new VCProto$ReceivedGift();
                    codedInputByteBufferNano.readMessage(gifts[index]);
                    codedInputByteBufferNano.readTag();
                    ++index;
                }
                // The last gift is read without consuming a tag, so the outer loop reads the tag
                // that follows.
                gifts[index] = new VCProto$ReceivedGift();
                codedInputByteBufferNano.readMessage(gifts[index]);
                this.receivedGifts = gifts;
                continue;
            }
            if (readTag == 24) {
                this.charmValue = codedInputByteBufferNano.readInt32();
                continue;
            }
            if (readTag == 32) {
                this.giftCount = codedInputByteBufferNano.readInt32();
                continue;
            }
            // Unrecognised fields are skipped and not kept, and an end-group tag stops parsing.
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) break;
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int value;
        VCProto$ReceivedGift[] gifts;
        if ((value = this.level) != 0) {
            codedOutputByteBufferNano.writeInt32(1, value);
        }
        if (this.receivedGifts != null && this.receivedGifts.length > 0) {
            int index = 0;
            while (index < (gifts = this.receivedGifts).length) {
                VCProto$ReceivedGift gift = gifts[index];
                if (gift != null) {
                    codedOutputByteBufferNano.writeMessage(2, gift);
                }
                ++index;
            }
        }
        // writeTo emits level, gifts, charmValue and giftCount in field-number order, the same
        // order the size pass counts them.
        value = this.charmValue;
        if (value != 0) {
            codedOutputByteBufferNano.writeInt32(3, value);
        }
        if ((value = this.giftCount) != 0) {
            codedOutputByteBufferNano.writeInt32(4, value);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
