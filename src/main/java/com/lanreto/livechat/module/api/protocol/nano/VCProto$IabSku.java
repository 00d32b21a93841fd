package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Nano protobuf message that can also be passed as a Parcelable through CREATOR. Fields 1 to 3 are
 * written on every call. Every other field is written only when it differs from its default, so a
 * reader cannot tell an unset field from one set to zero, false or "".
 */
public final class VCProto$IabSku extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$IabSku> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$IabSku.class);
    public static volatile VCProto$IabSku[] emptyArray;
    public int amount;
    public int code;
    public int count;
    public String description;
    public boolean enabled;
    public int level;
    public int limit;
    public boolean locked;
    public int offset;
    public int position;
    public int priority;
    public int quantity;
    public int rank;
    public float rating;
    public int responseCode;
    public boolean subscription;
    public String subtitle;
    public String title;
    public String type;
    public boolean visible;
    public float weight;
    /**
     * sku and duration get their defaults here rather than in the constructor. Either way, every
     * String field starts as "" rather than null, and the equals("") checks and writeString calls
     * depend on that.
     */
    public String sku = "";
    public int duration = 0;

    public VCProto$IabSku() {
        this.type = "";
        this.responseCode = 0;
        this.subscription = false;
        this.quantity = 0;
        this.amount = 0;
        this.count = 0;
        this.level = 0;
        this.rating = 0.0f;
        this.description = "";
        this.code = 0;
        this.weight = 0.0f;
        this.enabled = false;
        this.priority = 0;
        this.rank = 0;
        this.visible = false;
        this.locked = false;
        this.position = 0;
        this.offset = 0;
        this.limit = 0;
        this.title = "";
        this.subtitle = "";
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    /**
     * The total must match exactly what writeTo emits, under the same conditions. A field added to
     * one method and not the other makes the cached size disagree with the written bytes. Example:
     * sku "ab", type "", responseCode 0 and everything else at its default gives 4 + 2 + 2 = 8
     * bytes.
     */
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + (CodedOutputByteBufferNano.computeStringSize(1, this.sku) + CodedOutputByteBufferNano.computeStringSize(2, this.type));
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.responseCode);
        if (this.subscription) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.subscription);
        }
        if (this.quantity != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.quantity);
        }
        if (this.amount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.amount);
        }
        if (this.duration != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.duration);
        }
        if (this.count != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.count);
        }
        if (this.level != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(9, this.level);
        }
        // Comparing bit patterns rather than values means -0.0f and NaN count as set and are
        // written. Only positive zero is skipped.
        if (Float.floatToIntBits(this.rating) != Float.floatToIntBits(0.0f)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(10, this.rating);
        }
        if (!this.description.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(11, this.description);
        }
        if (this.code != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, this.code);
        }
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeFloatSize(13, this.weight);
        }
        if (this.enabled) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(14, this.enabled);
        }
        if (this.priority != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(15, this.priority);
        }
        // From field 16 on, the tag takes two bytes, which the compute*Size calls already include.
        if (this.rank != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(16, this.rank);
        }
        if (this.visible) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(17, this.visible);
        }
        if (this.locked) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(18, this.locked);
        }
        if (this.position != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(19, this.position);
        }
        if (this.offset != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(20, this.offset);
        }
        if (this.limit != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(21, this.limit);
        }
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(23, this.title);
        }
        if (this.subtitle.equals("")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(24, this.subtitle);
    }

    /**
     * Each tag is the field number times 8 plus the wire type. For example, 85 is field 10 as a
     * 32-bit float (10*8+5), and 186 is field 23 as a length-delimited value (23*8+2). When a
     * field appears more than once, the last occurrence wins.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                // Tag 0 means the input is exhausted; the break leaves the switch and reaches the
                // return.
                case 0:
                    break;
                case 10:
                    this.sku = codedInputByteBufferNano.readString();
                    continue;
                case 18:
                    this.type = codedInputByteBufferNano.readString();
                    continue;
                case 24:
                    this.responseCode = codedInputByteBufferNano.readInt32();
                    continue;
                case 32:
                    this.subscription = codedInputByteBufferNano.readBool();
                    continue;
                case 40:
                    this.quantity = codedInputByteBufferNano.readInt32();
                    continue;
                case 48:
                    this.amount = codedInputByteBufferNano.readInt32();
                    continue;
                case 56:
                    this.duration = codedInputByteBufferNano.readInt32();
                    continue;
                case 64:
                    this.count = codedInputByteBufferNano.readInt32();
                    continue;
                case 72:
                    this.level = codedInputByteBufferNano.readInt32();
                    continue;
                case 85:
                    this.rating = codedInputByteBufferNano.readFloat();
                    continue;
                case 90:
                    this.description = codedInputByteBufferNano.readString();
                    continue;
                case 96:
                    this.code = codedInputByteBufferNano.readInt32();
                    continue;
                case 109:
                    this.weight = codedInputByteBufferNano.readFloat();
                    continue;
                case 112:
                    this.enabled = codedInputByteBufferNano.readBool();
                    continue;
                case 120:
                    this.priority = codedInputByteBufferNano.readInt32();
                    continue;
                case 128:
                    this.rank = codedInputByteBufferNano.readInt32();
                    continue;
                case 136:
                    this.visible = codedInputByteBufferNano.readBool();
                    continue;
                case 144:
                    this.locked = codedInputByteBufferNano.readBool();
                    continue;
                case 152:
                    this.position = codedInputByteBufferNano.readInt32();
                    continue;
                case 160:
                    this.offset = codedInputByteBufferNano.readInt32();
                    continue;
                case 168:
                    this.limit = codedInputByteBufferNano.readInt32();
                    continue;
                case 186:
                    this.title = codedInputByteBufferNano.readString();
                    continue;
                case 194:
                    this.subtitle = codedInputByteBufferNano.readString();
                    continue;
                default:
                    // Unknown fields are skipped rather than rejected. A false result, from an
                    // end-group tag, stops parsing.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // sku, type and responseCode are written even when empty or zero, unlike the conditional
        // fields below.
        codedOutputByteBufferNano.writeString(1, this.sku);
        codedOutputByteBufferNano.writeString(2, this.type);
        codedOutputByteBufferNano.writeInt32(3, this.responseCode);
        if (this.subscription) {
            codedOutputByteBufferNano.writeBool(4, this.subscription);
        }
        if (this.quantity != 0) {
            codedOutputByteBufferNano.writeInt32(5, this.quantity);
        }
        if (this.amount != 0) {
            codedOutputByteBufferNano.writeInt32(6, this.amount);
        }
        if (this.duration != 0) {
            codedOutputByteBufferNano.writeInt32(7, this.duration);
        }
        if (this.count != 0) {
            codedOutputByteBufferNano.writeInt32(8, this.count);
        }
        if (this.level != 0) {
            codedOutputByteBufferNano.writeInt32(9, this.level);
        }
        if (Float.floatToIntBits(this.rating) != Float.floatToIntBits(0.0f)) {
            codedOutputByteBufferNano.writeFloat(10, this.rating);
        }
        if (!this.description.equals("")) {
            codedOutputByteBufferNano.writeString(11, this.description);
        }
        if (this.code != 0) {
            codedOutputByteBufferNano.writeInt32(12, this.code);
        }
        if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(0.0f)) {
            codedOutputByteBufferNano.writeFloat(13, this.weight);
        }
        if (this.enabled) {
            codedOutputByteBufferNano.writeBool(14, this.enabled);
        }
        if (this.priority != 0) {
            codedOutputByteBufferNano.writeInt32(15, this.priority);
        }
        if (this.rank != 0) {
            codedOutputByteBufferNano.writeInt32(16, this.rank);
        }
        if (this.visible) {
            codedOutputByteBufferNano.writeBool(17, this.visible);
        }
        if (this.locked) {
            codedOutputByteBufferNano.writeBool(18, this.locked);
        }
        if (this.position != 0) {
            codedOutputByteBufferNano.writeInt32(19, this.position);
        }
        if (this.offset != 0) {
            codedOutputByteBufferNano.writeInt32(20, this.offset);
        }
        if (this.limit != 0) {
            codedOutputByteBufferNano.writeInt32(21, this.limit);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(23, this.title);
        }
        if (!this.subtitle.equals("")) {
            codedOutputByteBufferNano.writeString(24, this.subtitle);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
