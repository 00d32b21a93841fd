/*
 * Describes an anchor with a name, level, optional card sub-message, gender, live status, type and
 * category, and converts it to and from protobuf wire format. It is the element type of the anchor
 * list in AnchorListHotResponse, which uses the shared emptyInfos array as its initial empty list.
 * Size computation and writing follow the same field order and conditions.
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

public final class VCProto$AnchorInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AnchorInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AnchorInfo.class);
    /**
     * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK by
     * AnchorListHotResponse; volatile so other threads see it once it is published.
     */
    public static volatile VCProto$AnchorInfo[] emptyInfos;
    public int category;
    public int gender;
    public int level;
    public int liveStatus;
    public String name;
    public int type;
    public VCProto$VCard vCard;

    public VCProto$AnchorInfo() {
        this.name = "";
        this.level = 0;
        this.vCard = null;
        this.gender = 0;
        this.liveStatus = 0;
        this.type = 0;
        this.category = 0;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // name and level are always counted, even when empty or 0, while every later field is
        // counted only when it is set.
        int size = (super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name)) + CodedOutputByteBufferNano.computeInt32Size(2, this.level);
        if (this.vCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.vCard);
        }
        if (this.gender != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.gender);
        }
        if (this.liveStatus != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.liveStatus);
        }
        if (this.type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.type);
        }
        // type and category use fields 8 and 9; fields 6 and 7 never occur in this class's output.
        return this.category != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(9, this.category) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 16) {
                this.level = input.readInt32();
            } else if (tag == 26) {
                // An existing card is kept, so a repeated field 3 merges into it rather than
                // replacing it.
                if (this.vCard == null) {
                    this.vCard = new VCProto$VCard();
                }
                input.readMessage(this.vCard);
            } else if (tag == 32) {
                this.gender = input.readInt32();
            } else if (tag == 40) {
                this.liveStatus = input.readInt32();
            } else if (tag == 64) {
                // Tag 64 is field 8 (type) and tag 72 is field 9 (category), both varints.
                this.type = input.readInt32();
            } else if (tag != 72) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.category = input.readInt32();
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written without a check, so an empty name and a zero level still appear on the wire,
        // matching computeSerializedSize.
        output.writeString(1, this.name);
        output.writeInt32(2, this.level);
        if (this.vCard != null) {
            output.writeMessage(3, this.vCard);
        }
        if (this.gender != 0) {
            output.writeInt32(4, this.gender);
        }
        if (this.liveStatus != 0) {
            output.writeInt32(5, this.liveStatus);
        }
        if (this.type != 0) {
            output.writeInt32(8, this.type);
        }
        if (this.category != 0) {
            output.writeInt32(9, this.category);
        }
        super.writeTo(output);
    }
}
