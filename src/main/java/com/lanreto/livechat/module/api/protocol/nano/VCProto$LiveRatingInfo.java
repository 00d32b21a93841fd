/*
 * Encodes and decodes a rating message in the protobuf nano wire format: an int rating and two
 * repeated lists of LiveRatingTag messages. computeSerializedSize and writeTo visit the fields in
 * the same order and skip the same null entries, so the counted size matches the bytes written.
 * mergeFrom reads tags until end of input and appends each run of repeated entries onto any array
 * already held.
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

public final class VCProto$LiveRatingInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LiveRatingInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LiveRatingInfo.class);
    public int rating;
    public VCProto$LiveRatingTag[] tags;
    public VCProto$LiveRatingTag[] otherTags;

    @Override
    public final int computeSerializedSize() {
        int i = 0;
        int computeSerializedSize = super.computeSerializedSize();
        // Null entries are skipped here and in writeTo alike; if only one of them skipped them,
        // the cached size would disagree with the bytes written.
        if (this.tags != null && this.tags.length > 0) {
            for (int i2 = 0; i2 < this.tags.length; i2++) {
                VCProto$LiveRatingTag tag = this.tags[i2];
                if (tag != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, tag);
                }
            }
        }
        if (this.otherTags != null && this.otherTags.length > 0) {
            while (i < this.otherTags.length) {
                VCProto$LiveRatingTag otherTag = this.otherTags[i];
                if (otherTag != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, otherTag);
                }
                i++;
            }
        }
        // rating is counted even when it is 0, so every encoding carries field 3; a value of 0
        // costs two bytes, tag 24 and a one-byte varint.
        return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.rating);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int w;
        while (true) {
            int i = input.readTag();
            // readTag returns 0 at end of input, which ends the merge normally.
            if (i == 0) {
                return this;
            }
            // 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
            if (i == 10) {
                // Counts the consecutive field-1 tags starting here without consuming them, so the
                // array can be sized once for the whole run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                if (this.tags == null) {
                    w = 0;
                } else {
                    w = this.tags.length;
                }
                // Example: 2 tags already held and a run of 3 arriving gives a 5-slot array; slots
                // 0-1 are copied, slots 2-3 are read in the loop and slot 4 after it.
                VCProto$LiveRatingTag[] newTags = new VCProto$LiveRatingTag[(length + w)];
                if (w != 0) {
                    System.arraycopy(this.tags, 0, newTags, 0, w);
                }
                while (w < newTags.length - 1) {
                    newTags[w] = new VCProto$LiveRatingTag();
                    input.readMessage(newTags[w]);
                    // Consumes the tag of the next element in the run; the last element skips this
                    // so the outer loop reads whatever tag follows.
                    input.readTag();
                    w++;
                }
                newTags[w] = new VCProto$LiveRatingTag();
                input.readMessage(newTags[w]);
                this.tags = newTags;
            } else if (i == 18) {
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                if (this.otherTags == null) {
                    w = 0;
                } else {
                    w = this.otherTags.length;
                }
                VCProto$LiveRatingTag[] newTags = new VCProto$LiveRatingTag[(length + w)];
                if (w != 0) {
                    System.arraycopy(this.otherTags, 0, newTags, 0, w);
                }
                while (w < newTags.length - 1) {
                    newTags[w] = new VCProto$LiveRatingTag();
                    input.readMessage(newTags[w]);
                    input.readTag();
                    w++;
                }
                newTags[w] = new VCProto$LiveRatingTag();
                input.readMessage(newTags[w]);
                this.otherTags = newTags;
            } else if (i == 24) {
                this.rating = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.tags != null && this.tags.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                VCProto$LiveRatingTag tag = this.tags[i];
                if (tag != null) {
                    output.writeMessage(1, tag);
                }
            }
        }
        if (this.otherTags != null && this.otherTags.length > 0) {
            for (int i2 = 0; i2 < this.otherTags.length; i2++) {
                VCProto$LiveRatingTag otherTag = this.otherTags[i2];
                if (otherTag != null) {
                    output.writeMessage(2, otherTag);
                }
            }
        }
        output.writeInt32(3, this.rating);
        super.writeTo(output);
    }

    public VCProto$LiveRatingInfo() {
        // Lazily create the shared empty tag array
        if (VCProto$LiveRatingTag.cachedTags == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$LiveRatingTag.cachedTags == null)
                    VCProto$LiveRatingTag.cachedTags = new VCProto$LiveRatingTag[0];
            }
        }
        // Both lists reference one shared empty array, which is harmless because mergeFrom never
        // writes into an existing array but always allocates a new one.
        this.tags = VCProto$LiveRatingTag.cachedTags;
        this.otherTags = VCProto$LiveRatingTag.getCachedTags();
        this.rating = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }
}
