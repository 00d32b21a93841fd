/*
 * Holds an account summary: coin balance, fan and follow counts, a repeated list of received
 * gifts, weekly and total rank, score and level, with protobuf wire encoding and decoding. Every
 * scalar field is left out of the output when it is zero, and computeSerializedSize uses exactly
 * the same conditions as writeTo, so the computed length matches what is written. The gift list
 * starts as a shared empty array and grows each time mergeFrom meets a run of field 4 entries.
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

public final class VCProto$AnchorAccount extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AnchorAccount> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AnchorAccount.class);
    public long coinBalance;
    public int fansCount;
    public int followCount;
    public VCProto$ReceivedGift[] receivedGifts;
    public int score;
    public int totalRank;
    public int weeklyRank;
    /**
     * level defaults to 0 both here and by Java rules; the constructor does not reset it.
     */
    public int level = 0;

    public VCProto$AnchorAccount() {
        this.coinBalance = 0;
        this.fansCount = 0;
        this.followCount = 0;
        // Double-checked lazy creation of a single zero-length array under
        // InternalNano.LAZY_INIT_LOCK, so every new account can share one empty gift list instead
        // of allocating its own.
        if (VCProto$ReceivedGift._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$ReceivedGift._emptyArray == null) {
                    VCProto$ReceivedGift._emptyArray = new VCProto$ReceivedGift[0];
                }
            }
        }
        this.receivedGifts = VCProto$ReceivedGift._emptyArray;
        this.weeklyRank = 0;
        this.totalRank = 0;
        this.score = 0;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.coinBalance != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.coinBalance);
        }
        if (this.fansCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.fansCount);
        }
        if (this.followCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.followCount);
        }
        // Each non-null gift adds its own tagged, length-prefixed size under field 4; null slots
        // are skipped, and writeTo skips them too.
        if (this.receivedGifts != null && this.receivedGifts.length > 0) {
            for (int i = 0; i < this.receivedGifts.length; i++) {
                VCProto$ReceivedGift element = this.receivedGifts[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.weeklyRank != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.weeklyRank);
        }
        if (this.totalRank != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.totalRank);
        }
        // score uses field 9 and level field 10; fields 7 and 8 are not produced by this class.
        int sizeWithAdded = this.score != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(9, this.score) : size;
        if (this.level != 0) {
            sizeWithAdded += CodedOutputByteBufferNano.computeInt32Size(10, this.level);
        }
        return sizeWithAdded;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            VCProto$ReceivedGift last;
            if (tag == 8) {
                this.coinBalance = input.readInt64();
            } else if (tag == 16) {
                this.fansCount = input.readInt32();
            } else if (tag == 24) {
                this.followCount = input.readInt32();
            } else if (tag == 34) {
                // Counts how many consecutive field 4 entries lie ahead without consuming them, so
                // the array can be sized once for the whole run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                // i starts at the current list length, so new gifts are appended after the ones
                // already held.
                int i = this.receivedGifts == null ? 0 : this.receivedGifts.length;
                // Example: with 2 gifts already held and a run of 3 new entries, newArray has 5
                // slots; the loop fills slots 2 and 3, and the last gift goes into slot 4.
                VCProto$ReceivedGift[] newArray = new VCProto$ReceivedGift[(length + i)];
                if (i != 0) {
                    Object arraycopy = this.receivedGifts;
                    System.arraycopy(arraycopy, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    VCProto$ReceivedGift gift = new VCProto$ReceivedGift();
                    newArray[i] = gift;
                    input.readMessage(gift);
                    // Consumes the tag of the next entry in the run, which
                    // getRepeatedFieldArrayLength guarantees is another field 4 tag.
                    input.readTag();
                    i++;
                }
                last = new VCProto$ReceivedGift();
                newArray[i] = last;
                // The tag after the final element is not read here, so the outer loop reads it
                // next.
                input.readMessage(last);
                this.receivedGifts = newArray;
            } else if (tag == 40) {
                this.weeklyRank = input.readInt32();
            } else if (tag == 48) {
                this.totalRank = input.readInt32();
            } else if (tag == 72) {
                this.score = input.readInt32();
            } else if (tag == 80) {
                this.level = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Fields are written in ascending field-number order, with each gift written as its own field
     * 4 entry.
     */
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.coinBalance != 0) {
            output.writeInt64(1, this.coinBalance);
        }
        if (this.fansCount != 0) {
            output.writeInt32(2, this.fansCount);
        }
        if (this.followCount != 0) {
            output.writeInt32(3, this.followCount);
        }
        if (this.receivedGifts != null && this.receivedGifts.length > 0) {
            for (int i = 0; i < this.receivedGifts.length; i++) {
                VCProto$ReceivedGift element = this.receivedGifts[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.weeklyRank != 0) {
            output.writeInt32(5, this.weeklyRank);
        }
        if (this.totalRank != 0) {
            output.writeInt32(6, this.totalRank);
        }
        if (this.score != 0) {
            output.writeInt32(9, this.score);
        }
        if (this.level != 0) {
            output.writeInt32(10, this.level);
        }
        super.writeTo(output);
    }
}
