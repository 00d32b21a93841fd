/*
 * Models a property record with numeric, text and flag fields and maps it to protobuf wire bytes
 * field by field. Instances start at default values. writeTo and computeSerializedSize apply
 * identical skip-when-default checks per field, and they must stay in step, because a parent
 * message writes the computed size as the length prefix when nesting this one. mergeFrom
 * overwrites each field as its tag arrives, so the last occurrence wins. emptyArray supplies one
 * shared zero-length array.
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

/**
 * Generic property message with 17 fields. name, value and type (a gift's price in coins) are
 * always emitted, and the rest only when non-default.
 */
public final class VCProto$VPBProp extends ParcelableMessageNano {
    /**
     * Assigned in the static block below; it rebuilds instances from Parcel contents.
     */
    public static final Parcelable.Creator<VCProto$VPBProp> CREATOR;
    /**
     * Lazily filled shared zero-length array, handed out by emptyArray().
     */
    public static volatile VCProto$VPBProp[] _emptyArray;
    public String category;
    public String description;
    public boolean enabled;
    public String extraA;
    public String extraB;
    public int flags;
    public String group;
    public int level;
    public String name;
    public int priority;
    public int type;
    public String value;
    public boolean visible;
    /**
     * These four fields are initialized at their declaration rather than in the constructor. Field
     * initializers run before the constructor body, so every field still starts at its default.
     */
    public String thumbnail = "";
    public String url = "";
    public int markType = 0;
    public int vipOnly = 0;
    
    static {
        CREATOR = new ParcelableMessageNanoCreator<VCProto$VPBProp>(VCProto$VPBProp.class);
    }
    
    public VCProto$VPBProp() {
        this.name = "";
        this.value = "";
        this.type = 0;
        this.flags = 0;
        this.level = 0;
        this.priority = 0;
        this.group = "";
        this.category = "";
        this.description = "";
        this.enabled = false;
        this.visible = false;
        this.extraA = "";
        this.extraB = "";
        // -1 means no size is cached yet.
        this.cachedSize = -1;
    }
    
    /**
     * Uses double-checked locking. The volatile read skips the lock once the array exists, and the
     * second check under the shared nano lock stops two threads from each creating an array.
     */
    public static VCProto$VPBProp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VCProto$VPBProp[0];
                }
            }
        }
        return _emptyArray;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        // type is counted even at 0, matching its unconditional write in writeTo.
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.type);
        if (this.flags != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.flags);
        }
        if (this.level != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
        }
        if (this.priority != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.priority);
        }
        // From field 7 on, string fields equal to the empty string are skipped, so an empty value
        // and an absent one parse back the same way.
        if (!this.group.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.group);
        }
        if (!this.category.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(8, this.category);
        }
        if (!this.description.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.description);
        }
        // Booleans are counted only when true, because false is the default and costs no bytes.
        if (this.enabled) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(10, this.enabled);
        }
        if (this.visible) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(11, this.visible);
        }
        if (!this.extraA.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(12, this.extraA);
        }
        if (!this.extraB.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(13, this.extraB);
        }
        // Field number 14 is unused; the numbering jumps from 13 to 15.
        if (!this.thumbnail.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(15, this.thumbnail);
        }
        if (!this.url.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(16, this.url);
        }
        if (this.markType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(17, this.markType);
        }
        if (this.vipOnly != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(18, this.vipOnly);
        }
        return computeSerializedSize;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            int readTag = in.readTag();
            // Case order does not matter to a Java switch. Default is reached only by tags that no
            // case lists. That includes a known field number sent with an unexpected wire type,
            // for example field 1 as a varint (tag 8).
            switch (readTag) {
                // 122 = (15 << 3) | 2, field 15, length-delimited. From field 16 up the tag takes
                // two bytes on the wire, but readTag returns the decoded int, which is 130 for
                // field 16.
                case 122: {
                    this.thumbnail = in.readString();
                    continue;
                }
                case 130: {
                    this.url = in.readString();
                    continue;
                }
                // 136 = (17 << 3) | 0 and 144 = (18 << 3) | 0, both varints.
                case 136: {
                    this.markType = in.readInt32();
                    continue;
                }
                case 144: {
                    this.vipOnly = in.readInt32();
                    continue;
                }
                // Each continue goes back to readTag, so only this branch and tag 0 leave the
                // loop.
                default: {
                    if (WireFormatNano.parseUnknownField(in, readTag)) {
                        continue;
                    }
                    return this;
                }
                // readTag yields 0 at the end of input.
                case 0: {
                    return this;
                }
                case 10: {
                    this.name = in.readString();
                    continue;
                }
                case 18: {
                    this.value = in.readString();
                    continue;
                }
                case 24: {
                    this.type = in.readInt32();
                    continue;
                }
                case 32: {
                    this.flags = in.readInt32();
                    continue;
                }
                case 40: {
                    this.level = in.readInt32();
                    continue;
                }
                case 48: {
                    this.priority = in.readInt32();
                    continue;
                }
                case 58: {
                    this.group = in.readString();
                    continue;
                }
                case 66: {
                    this.category = in.readString();
                    continue;
                }
                case 74: {
                    this.description = in.readString();
                    continue;
                }
                // 80 = (10 << 3) | 0, because booleans travel as varints.
                case 80: {
                    this.enabled = in.readBool();
                    continue;
                }
                case 88: {
                    this.visible = in.readBool();
                    continue;
                }
                case 98: {
                    this.extraA = in.readString();
                    continue;
                }
                case 106: {
                    this.extraB = in.readString();
                    continue;
                }
            }
        }
    }
    
    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
        out.writeString(1, this.name);
        out.writeString(2, this.value);
        out.writeInt32(3, this.type);
        if (this.flags != 0) {
            out.writeInt32(4, this.flags);
        }
        if (this.level != 0) {
            out.writeInt32(5, this.level);
        }
        if (this.priority != 0) {
            out.writeInt32(6, this.priority);
        }
        if (!this.group.equals("")) {
            out.writeString(7, this.group);
        }
        if (!this.category.equals("")) {
            out.writeString(8, this.category);
        }
        if (!this.description.equals("")) {
            out.writeString(9, this.description);
        }
        if (this.enabled) {
            out.writeBool(10, this.enabled);
        }
        if (this.visible) {
            out.writeBool(11, this.visible);
        }
        if (!this.extraA.equals("")) {
            out.writeString(12, this.extraA);
        }
        if (!this.extraB.equals("")) {
            out.writeString(13, this.extraB);
        }
        // Fields are written in ascending field order, the same order in which their sizes were
        // summed.
        if (!this.thumbnail.equals("")) {
            out.writeString(15, this.thumbnail);
        }
        if (!this.url.equals("")) {
            out.writeString(16, this.url);
        }
        if (this.markType != 0) {
            out.writeInt32(17, this.markType);
        }
        if (this.vipOnly != 0) {
            out.writeInt32(18, this.vipOnly);
        }
        // Superclass output is appended after all fields.
        super.writeTo(out);
    }
}
