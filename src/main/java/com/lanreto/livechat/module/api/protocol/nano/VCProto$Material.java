/*
 * Media descriptor with name, url, thumbnail, dimensions, description, sort order, an enabled flag
 * and an id, encoded with the protobuf nano runtime and parcelable through CREATOR. mergeFrom
 * assigns each field from its tag, with later occurrences overwriting earlier ones, and stops at
 * end of input. computeSerializedSize and writeTo must apply the same presence rules in the same
 * field order; otherwise the cached size would disagree with the bytes written.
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

/**
 * Material entry. Name, url, thumbnail, width and height are always written even when empty or
 * zero. Description, sortOrder, enabled and id are written only when non-default.
 */
public final class VCProto$Material extends ParcelableMessageNano {
    public static volatile VCProto$Material[] emptyMaterials;
    public static final Parcelable.Creator<VCProto$Material> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$Material.class);
    public String name = "";
    public String url = "";
    public String thumbnail = "";
    public int width = 0;
    public int height = 0;
    public String description = "";
    public int sortOrder = 0;
    public boolean enabled = false;
    public String id = "";

    public VCProto$Material() {
        // -1 marks the size as not yet computed, so it is calculated before first use.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Fields 1 to 5 are counted unconditionally: an empty name still costs 2 bytes (tag plus
        // zero length), and a width of 0 costs 2 bytes (tag plus one-byte varint).
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.thumbnail);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.width);
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.height);
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.description);
        }
        if (this.sortOrder != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.sortOrder);
        }
        // enabled adds bytes only when true; sizeWithAdded carries the running total on so the id
        // check below adds to it.
        int sizeWithAdded = this.enabled ? size + CodedOutputByteBufferNano.computeBoolSize(8, this.enabled) : size;
        if (!this.id.equals("")) {
            sizeWithAdded += CodedOutputByteBufferNano.computeStringSize(9, this.id);
        }
        return sizeWithAdded;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Strings use tags 10, 18, 26, 50 and 74 (fields 1, 2, 3, 6 and 9 with wire type 2);
            // the integers and the boolean use varint tags 32, 40, 56 and 64 (fields 4, 5, 7 and
            // 8).
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 18) {
                this.url = input.readString();
            } else if (tag == 26) {
                this.thumbnail = input.readString();
            } else if (tag == 32) {
                this.width = input.readInt32();
            } else if (tag == 40) {
                this.height = input.readInt32();
            } else if (tag == 50) {
                this.description = input.readString();
            } else if (tag == 56) {
                this.sortOrder = input.readInt32();
            } else if (tag == 64) {
                this.enabled = input.readBool();
            } else if (tag == 74) {
                this.id = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // These five writes have no default check, matching the unconditional size terms above.
        output.writeString(1, this.name);
        output.writeString(2, this.url);
        output.writeString(3, this.thumbnail);
        output.writeInt32(4, this.width);
        output.writeInt32(5, this.height);
        if (!this.description.equals("")) {
            output.writeString(6, this.description);
        }
        if (this.sortOrder != 0) {
            output.writeInt32(7, this.sortOrder);
        }
        if (this.enabled) {
            output.writeBool(8, this.enabled);
        }
        if (!this.id.equals("")) {
            output.writeString(9, this.id);
        }
        super.writeTo(output);
    }
}
