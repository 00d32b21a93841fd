/*
 * Holds one purchasable item's settings as a protocol-buffer message and converts it to and from
 * the wire format: ids, price and currency strings, reward counts, trial and VIP durations, and
 * display flags. writeTo emits fields in field-number order and skips optional ones at their
 * default. computeSerializedSize applies the same skip rules, so the library can size the buffer
 * before writing. mergeFrom reads tags until end of input and overwrites only the fields it meets,
 * so values absent from the stream keep whatever the object already held. CREATOR lets Android
 * rebuild an instance from a Parcel through the nano-protobuf Parcelable support.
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

public final class VCProto$IabSku extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$IabSku> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$IabSku.class);
    public static volatile VCProto$IabSku[] emptyArray;
    public int rewardCounts;
    public int probationDays;
    public int rewardVipDays;
    public String price;
    public boolean probation;
    public int rewardVipMonths;
    public int rewardDays;
    public boolean vipRewardCoins;
    public int dayRewardCoins;
    public int firstRewardCoins;
    public int priority;
    public int counts;
    public int days;
    public float discount;
    public int responseCode;
    public boolean active;
    public String currency;
    public String title;
    public String type;
    public boolean selected;
    public float logPurchaseDiscount;
    /**
     * productId and months get their defaults here rather than in the constructor. Either way, every
     * String field starts as "" rather than null, and the equals("") checks and writeString calls
     * depend on that.
     */
    public String productId = "";
    public int months = 0;

    /**
     * Sets every optional field to the value that writeTo treats as absent, so a fresh instance
     * serializes to only fields 1 to 3.
     */
    public VCProto$IabSku() {
        this.type = "";
        this.responseCode = 0;
        this.active = false;
        this.counts = 0;
        this.rewardCounts = 0;
        this.rewardVipDays = 0;
        this.rewardVipMonths = 0;
        this.discount = 0.0f;
        this.price = "";
        this.probationDays = 0;
        this.logPurchaseDiscount = 0.0f;
        this.probation = false;
        this.priority = 0;
        this.days = 0;
        this.selected = false;
        this.vipRewardCoins = false;
        this.firstRewardCoins = 0;
        this.dayRewardCoins = 0;
        this.rewardDays = 0;
        this.title = "";
        this.currency = "";
        // A cachedSize of -1 marks the size as not yet computed, so the first getSerializedSize
        // call runs computeSerializedSize and stores the result.
        this.cachedSize = -1;
    }

    /**
     * The total must match exactly what writeTo emits, under the same conditions. A field added to
     * one method and not the other makes the cached size disagree with the written bytes. Example:
     * productId "ab", type "", responseCode 0 and everything else at its default gives 4 + 2 + 2 = 8
     * bytes.
     */
    public final int computeSerializedSize() {
        // Fields 1 to 3 are counted unconditionally, matching writeTo, and each later field adds
        // its tag plus encoded value only when it differs from its default.
        int computeSerializedSize = super.computeSerializedSize() + (CodedOutputByteBufferNano.computeStringSize(1, this.productId) + CodedOutputByteBufferNano.computeStringSize(2, this.type));
        // A negative responseCode is sign-extended to a ten-byte varint, so -1 costs 1 tag byte
        // plus 10 value bytes, 11 in all.
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.responseCode);
        if (this.active) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.active);
        }
        // Zero counts are left out entirely, so a reader that gets no field 5 keeps counts at its
        // initial 0.
        if (this.counts != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.counts);
        }
        if (this.rewardCounts != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.rewardCounts);
        }
        if (this.months != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.months);
        }
        if (this.rewardVipDays != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.rewardVipDays);
        }
        if (this.rewardVipMonths != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, this.rewardVipMonths);
        }
        // Comparing raw bits instead of using != means -0.0f counts as set and is sent, as is NaN;
        // only positive zero is skipped. A set float always costs 5 bytes: 1 tag byte plus 4 fixed
        // bytes.
        if (Float.floatToIntBits(this.discount) != Float.floatToIntBits(0.0f)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(10, this.discount);
        }
        if (!this.price.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.price);
        }
        if (this.probationDays != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, this.probationDays);
        }
        if (Float.floatToIntBits(this.logPurchaseDiscount) != Float.floatToIntBits(0.0f)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(13, this.logPurchaseDiscount);
        }
        if (this.probation) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(14, this.probation);
        }
        if (this.priority != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(15, this.priority);
        }
        // From field 16 on, the tag needs two varint bytes, so days = 1 costs 3 bytes, not 2;
        // computeInt32Size accounts for that.
        if (this.days != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(16, this.days);
        }
        if (this.selected) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(17, this.selected);
        }
        if (this.vipRewardCoins) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(18, this.vipRewardCoins);
        }
        if (this.firstRewardCoins != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(19, this.firstRewardCoins);
        }
        if (this.dayRewardCoins != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(20, this.dayRewardCoins);
        }
        if (this.rewardDays != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(21, this.rewardDays);
        }
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(23, this.title);
        }
        // Returning early is equivalent to the conditional checks above: currency adds its size
        // only when non-empty, as in writeTo.
        if (this.currency.equals("")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(24, this.currency);
    }

    /**
     * Each tag is the field number shifted left three bits plus the wire type. So 10 is field 1 as
     * length-delimited, 85 is field 10 as a fixed 32-bit float, and 128 is field 16 as a varint. A
     * later occurrence of the same field overwrites the earlier value.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                // readTag returns 0 at end of input; break leaves the switch and reaches return
                // this.
                case 0:
                    break;
                case 10:
                    this.productId = codedInputByteBufferNano.readString();
                    continue;
                case 18:
                    this.type = codedInputByteBufferNano.readString();
                    continue;
                case 24:
                    this.responseCode = codedInputByteBufferNano.readInt32();
                    continue;
                case 32:
                    // readBool treats any nonzero varint as true.
                    this.active = codedInputByteBufferNano.readBool();
                    continue;
                case 40:
                    this.counts = codedInputByteBufferNano.readInt32();
                    continue;
                case 48:
                    this.rewardCounts = codedInputByteBufferNano.readInt32();
                    continue;
                case 56:
                    this.months = codedInputByteBufferNano.readInt32();
                    continue;
                case 64:
                    this.rewardVipDays = codedInputByteBufferNano.readInt32();
                    continue;
                case 72:
                    this.rewardVipMonths = codedInputByteBufferNano.readInt32();
                    continue;
                case 85:
                    this.discount = codedInputByteBufferNano.readFloat();
                    continue;
                case 90:
                    this.price = codedInputByteBufferNano.readString();
                    continue;
                case 96:
                    this.probationDays = codedInputByteBufferNano.readInt32();
                    continue;
                case 109:
                    this.logPurchaseDiscount = codedInputByteBufferNano.readFloat();
                    continue;
                case 112:
                    this.probation = codedInputByteBufferNano.readBool();
                    continue;
                case 120:
                    this.priority = codedInputByteBufferNano.readInt32();
                    continue;
                case 128:
                    this.days = codedInputByteBufferNano.readInt32();
                    continue;
                case 136:
                    this.selected = codedInputByteBufferNano.readBool();
                    continue;
                case 144:
                    this.vipRewardCoins = codedInputByteBufferNano.readBool();
                    continue;
                case 152:
                    this.firstRewardCoins = codedInputByteBufferNano.readInt32();
                    continue;
                case 160:
                    this.dayRewardCoins = codedInputByteBufferNano.readInt32();
                    continue;
                case 168:
                    this.rewardDays = codedInputByteBufferNano.readInt32();
                    continue;
                // Tags jump from 168 (field 21) to 186 (field 23), so a field-22 entry in the
                // stream goes to the default branch and is skipped.
                case 186:
                    this.title = codedInputByteBufferNano.readString();
                    continue;
                case 194:
                    this.currency = codedInputByteBufferNano.readString();
                    continue;
                // Unknown fields are skipped, letting the stream carry fields this class does not
                // define. If parseUnknownField reports it cannot skip the field, as with an
                // end-group tag, parsing stops and the object is returned as filled so far.
                default:
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Fields are written in ascending number order under the same non-default tests as
     * computeSerializedSize, and super.writeTo runs last.
     */
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // productId, type and responseCode are written even when empty or zero, unlike the conditional
        // fields below.
        codedOutputByteBufferNano.writeString(1, this.productId);
        codedOutputByteBufferNano.writeString(2, this.type);
        codedOutputByteBufferNano.writeInt32(3, this.responseCode);
        if (this.active) {
            codedOutputByteBufferNano.writeBool(4, this.active);
        }
        if (this.counts != 0) {
            codedOutputByteBufferNano.writeInt32(5, this.counts);
        }
        if (this.rewardCounts != 0) {
            codedOutputByteBufferNano.writeInt32(6, this.rewardCounts);
        }
        if (this.months != 0) {
            codedOutputByteBufferNano.writeInt32(7, this.months);
        }
        if (this.rewardVipDays != 0) {
            codedOutputByteBufferNano.writeInt32(8, this.rewardVipDays);
        }
        if (this.rewardVipMonths != 0) {
            codedOutputByteBufferNano.writeInt32(9, this.rewardVipMonths);
        }
        // Uses the same bit comparison as the size calculation, so a -0.0f discount is written and
        // read back as -0.0f.
        if (Float.floatToIntBits(this.discount) != Float.floatToIntBits(0.0f)) {
            codedOutputByteBufferNano.writeFloat(10, this.discount);
        }
        if (!this.price.equals("")) {
            codedOutputByteBufferNano.writeString(11, this.price);
        }
        if (this.probationDays != 0) {
            codedOutputByteBufferNano.writeInt32(12, this.probationDays);
        }
        if (Float.floatToIntBits(this.logPurchaseDiscount) != Float.floatToIntBits(0.0f)) {
            codedOutputByteBufferNano.writeFloat(13, this.logPurchaseDiscount);
        }
        if (this.probation) {
            codedOutputByteBufferNano.writeBool(14, this.probation);
        }
        if (this.priority != 0) {
            codedOutputByteBufferNano.writeInt32(15, this.priority);
        }
        if (this.days != 0) {
            codedOutputByteBufferNano.writeInt32(16, this.days);
        }
        if (this.selected) {
            codedOutputByteBufferNano.writeBool(17, this.selected);
        }
        if (this.vipRewardCoins) {
            codedOutputByteBufferNano.writeBool(18, this.vipRewardCoins);
        }
        if (this.firstRewardCoins != 0) {
            codedOutputByteBufferNano.writeInt32(19, this.firstRewardCoins);
        }
        if (this.dayRewardCoins != 0) {
            codedOutputByteBufferNano.writeInt32(20, this.dayRewardCoins);
        }
        if (this.rewardDays != 0) {
            codedOutputByteBufferNano.writeInt32(21, this.rewardDays);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(23, this.title);
        }
        if (!this.currency.equals("")) {
            codedOutputByteBufferNano.writeString(24, this.currency);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
