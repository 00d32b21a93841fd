/*
 * One entry of a match list: identifier, rank, an optional nested card, display fields and
 * counters, encoded with the protobuf nano runtime and parcelable through CREATOR. id and rank are
 * always encoded; every other field is skipped while it holds its default (empty string, 0, false
 * or null). MatchAnchorListResponse starts its items array from the shared emptyItems array
 * declared here and fills it with instances decoded by this mergeFrom. computeSerializedSize and
 * writeTo list the same fields under the same conditions and order, so a change to one must be
 * mirrored in the other and in the tag switch.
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

public final class VCProto$MatchAnchorItem extends ParcelableMessageNano {
    /**
     * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK by the
     * MatchAnchorListResponse constructor; volatile so the unlocked null test there sees a fully
     * published array.
     */
    public static volatile VCProto$MatchAnchorItem[] emptyItems;
    public static final Parcelable.Creator<VCProto$MatchAnchorItem> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MatchAnchorItem.class);
    public String id = "";
    public int rank = 0;
    public VCProto$VCard vCard = null;
    public String name = "";
    public String avatar = "";
    public boolean online = false;
    public String statusText = "";
    public int level = 0;
    public int callCount = 0;
    public boolean verified = false;
    public int priority = 0;

    public VCProto$MatchAnchorItem() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // id and rank are counted unconditionally: an empty id still costs a tag byte plus a zero
        // length byte, rank 0 costs a tag byte plus a one-byte varint, and a negative rank takes a
        // ten-byte varint.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.id);
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.rank);
        if (this.vCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.vCard);
        }
        if (!this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        if (!this.avatar.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.avatar);
        }
        // Booleans are counted only when true, so false never reaches the wire and decodes to the
        // field default.
        if (this.online) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.online);
        }
        if (!this.statusText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.statusText);
        }
        if (this.level != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.level);
        }
        if (this.callCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.callCount);
        }
        if (this.verified) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.verified);
        }
        return this.priority != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(11, this.priority) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case is (field number << 3) | wire type: for example 26 = (3 << 3) | 2 for the
            // length-delimited card, and 48 = (6 << 3) | 0 for the varint boolean.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.id = input.readString();
                    break;
                case 16:
                    this.rank = input.readInt32();
                    break;
                case 26:
                    // Reusing an existing vCard merges repeated occurrences into the same object
                    // instead of replacing it.
                    if (this.vCard == null) {
                        this.vCard = new VCProto$VCard();
                    }
                    input.readMessage(this.vCard);
                    break;
                case 34:
                    this.name = input.readString();
                    break;
                case 42:
                    this.avatar = input.readString();
                    break;
                case 48:
                    this.online = input.readBool();
                    break;
                case 58:
                    this.statusText = input.readString();
                    break;
                case 64:
                    this.level = input.readInt32();
                    break;
                case 72:
                    this.callCount = input.readInt32();
                    break;
                case 80:
                    this.verified = input.readBool();
                    break;
                case 88:
                    this.priority = input.readInt32();
                    break;
                // Unknown fields are skipped and the loop continues; a false result (end-group
                // tag) ends the message.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields 1 and 2 are written even at their defaults, matching the unconditional terms in
        // computeSerializedSize.
        output.writeString(1, this.id);
        output.writeInt32(2, this.rank);
        if (this.vCard != null) {
            output.writeMessage(3, this.vCard);
        }
        if (!this.name.equals("")) {
            output.writeString(4, this.name);
        }
        if (!this.avatar.equals("")) {
            output.writeString(5, this.avatar);
        }
        if (this.online) {
            output.writeBool(6, this.online);
        }
        if (!this.statusText.equals("")) {
            output.writeString(7, this.statusText);
        }
        if (this.level != 0) {
            output.writeInt32(8, this.level);
        }
        if (this.callCount != 0) {
            output.writeInt32(9, this.callCount);
        }
        if (this.verified) {
            output.writeBool(10, this.verified);
        }
        if (this.priority != 0) {
            output.writeInt32(11, this.priority);
        }
        super.writeTo(output);
    }
}
