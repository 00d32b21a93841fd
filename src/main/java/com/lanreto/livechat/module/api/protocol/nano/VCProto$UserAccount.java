/*
 * Holds an account record that mixes booleans, int64 and int32 scalars, a repeated int32 list and
 * a repeated sub-message list, and converts it to and from the protobuf wire format. Scalars are
 * sized and written only when they differ from false or 0, so defaults take no bytes.
 * computeSerializedSize and writeTo walk the fields in the same order, 1 to 8 and then 13 and 14.
 * mergeFrom accepts the int list both as separate records and in packed form, and appends to any
 * lists that already exist. Parcelable support comes from CREATOR.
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

public final class VCProto$UserAccount extends ParcelableMessageNano {

    /**
     * Lets Android rebuild the account from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$UserAccount> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserAccount.class);
    public boolean isActive;
    public long balance;
    public long lastLoginTime;
    public int level;
    /**
     * Repeated field 5; it starts as the library's shared empty int array and is written unpacked,
     * one tag per value.
     */
    public int giftIds[];
    public boolean isVip;
    /**
     * Repeated field 7; it starts as a shared zero-length array, and null entries are skipped on
     * write and when sizing.
     */
    public VCProto$SentGift sentGifts[];
    public boolean isBlocked;
    public int status;
    public boolean isPremium;

    public VCProto$UserAccount()
    {
        isActive = false;
        balance = 0L;
        lastLoginTime = 0L;
        level = 0;
        giftIds = WireFormatNano.EMPTY_INT_ARRAY;
        isVip = false;
        // Double-checked locking on the library's lock, so all instances share one zero-length
        // array created once.
        if(VCProto$SentGift._emptyArray == null)
            synchronized(InternalNano.LAZY_INIT_LOCK)
            {
                if(VCProto$SentGift._emptyArray == null)
                    VCProto$SentGift._emptyArray = new VCProto$SentGift[0];
            }
        sentGifts = VCProto$SentGift._emptyArray;
        isBlocked = false;
        status = 0;
        isPremium = false;
        // -1 means the serialized size has not been cached yet.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize()
    {
        int computeSerializedSize = super.computeSerializedSize();
        if(isActive)
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, isActive);
        if(balance != 0L)
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, balance);
        if(lastLoginTime != 0L)
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, lastLoginTime);
        if(level != 0)
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, level);
        if(giftIds != null && giftIds.length > 0)
        {
            int l = 0;
            int i1;
            for(i1 = 0; i1 < giftIds.length; i1++)
                l += CodedOutputByteBufferNano.computeInt32SizeNoTag(giftIds[i1]);

            // Each gift id adds one tag byte, because tag 40 fits in one byte, plus its own
            // varint. For example, ids 5 and -1 give 1 + 10 varint bytes plus 2 tag bytes, which
            // is 13.
            computeSerializedSize = computeSerializedSize + l + giftIds.length * 1;
        }
        if(isVip)
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(6, isVip);
        if(sentGifts != null && sentGifts.length > 0)
        {
            for(int i1 = 0; i1 < sentGifts.length; i1++)
            {
                VCProto$SentGift gift = sentGifts[i1];
                if(gift != null)
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, gift);
            }

        }
        if(isBlocked)
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(8, isBlocked);
        // Fields 13 and 14 use tags 104 and 112, which are still below 128 and so still take one
        // byte each.
        if(status != 0)
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(13, status);
        if(isPremium)
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(14, isPremium);
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        do
        {
            // The tag is (field << 3) | wire type. A tag of 0 means the input has ended.
            int i = input.readTag();
            switch(i)
            {
                case 0: // '\0'
                    return this;

                case 8: // '\b'
                    isActive = input.readBool();
                    break;

                case 16: // '\020'
                    balance = input.readInt64();
                    break;

                case 24: // '\030'
                    lastLoginTime = input.readInt64();
                    break;

                case 32: // ' '
                    level = input.readInt32();
                    break;

                case 40: // '('
                {
                    // Counts the consecutive unpacked tag-40 values ahead, then appends them after
                    // the existing ids. Every value but the last is followed by readTag, which
                    // consumes the next tag-40.
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                    int k;
                    int i1;
                    int values[];
                    if(giftIds == null)
                        k = 0;
                    else
                        k = giftIds.length;
                    i1 = k + j;
                    values = new int[i1];
                    if(k != 0)
                        System.arraycopy(giftIds, 0, values, 0, k);
                    for(; k < i1 - 1; k++)
                    {
                        values[k] = input.readInt32();
                        input.readTag();
                    }

                    values[k] = input.readInt32();
                    giftIds = values;
                    break;
                }

                // Tag 42 is field 5 in packed form: one length-prefixed block of varints.
                // pushLimit bounds reading to that block and returns the outer limit for popLimit
                // to restore.
                case 42: // '*'
                {
                    int l = input.pushLimit(input.readRawVarint32());
                    int j1 = input.getPosition();
                    int k1 = 0;
                    // First pass only counts the varints, then the read rewinds to the block
                    // start. For example, a 4-byte block holding 1, 2 and 300 counts k1=3, because
                    // 300 takes two bytes.
                    while(input.getBytesUntilLimit() > 0)
                    {
                        input.readInt32();
                        k1++;
                    }
                    input.rewindToPosition(j1);
                    int i2;
                    int values[];
                    if(giftIds == null)
                        i2 = 0;
                    else
                        i2 = giftIds.length;
                    k1 += i2;
                    values = new int[k1];
                    if(i2 != 0)
                        System.arraycopy(giftIds, 0, values, 0, i2);
                    // Second pass fills the slots after the existing ids; popLimit below puts back
                    // the outer message's read limit.
                    for(; i2 < k1; i2++)
                        values[i2] = input.readInt32();

                    giftIds = values;
                    input.popLimit(l);
                    break;
                }

                case 48: // '0'
                    isVip = input.readBool();
                    break;

                case 58: // ':'
                {
                    // Counts the consecutive tag-58 gift records ahead so the array grows once.
                    // The last record is read after the loop, leaving the next tag for the main
                    // loop.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i2;
                    int j2;
                    VCProto$SentGift gifts[];
                    if(sentGifts == null)
                        i2 = 0;
                    else
                        i2 = sentGifts.length;
                    j2 = i2 + length;
                    gifts = new VCProto$SentGift[j2];
                    if(i2 != 0)
                        System.arraycopy(sentGifts, 0, gifts, 0, i2);
                    for(; i2 < j2 - 1; i2++)
                    {
                        gifts[i2] = new VCProto$SentGift();
                        input.readMessage(gifts[i2]);
                        input.readTag();
                    }

                    gifts[i2] = new VCProto$SentGift();
                    input.readMessage(gifts[i2]);
                    sentGifts = gifts;
                    break;
                }

                case 64: // '@'
                    isBlocked = input.readBool();
                    break;

                case 104: // 'h'
                    status = input.readInt32();
                    break;

                case 112: // 'p'
                    isPremium = input.readBool();
                    break;

                default:
                    // The library skips unknown fields; false signals an end-group tag and ends
                    // parsing.
                    if(!WireFormatNano.parseUnknownField(input, i))
                        return this;
                    break;
            }
        } while(true);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if(isActive)
            output.writeBool(1, isActive);
        if(balance != 0L)
            output.writeInt64(2, balance);
        if(lastLoginTime != 0L)
            output.writeInt64(3, lastLoginTime);
        if(level != 0)
            output.writeInt32(4, level);
        if(giftIds != null && giftIds.length > 0)
        {
            // Values go out unpacked even if they arrived packed, so re-serializing can change the
            // byte layout while the values stay the same.
            for(int i = 0; i < giftIds.length; i++)
                output.writeInt32(5, giftIds[i]);

        }
        if(isVip)
            output.writeBool(6, isVip);
        if(sentGifts != null && sentGifts.length > 0)
        {
            for(int j = 0; j < sentGifts.length; j++)
            {
                VCProto$SentGift gift = sentGifts[j];
                if(gift != null)
                    output.writeMessage(7, gift);
            }

        }
        if(isBlocked)
            output.writeBool(8, isBlocked);
        if(status != 0)
            output.writeInt32(13, status);
        if(isPremium)
            output.writeBool(14, isPremium);
        // Unknown fields kept from parsing are appended after the known ones.
        super.writeTo(output);
    }
}
