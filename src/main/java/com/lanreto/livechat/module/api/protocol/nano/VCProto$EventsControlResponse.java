/*
 * Protocol-buffer nano message holding a status code, an enabled flag and a list of event strings,
 * which can be sent over the wire or through an Android Parcel. computeSerializedSize and writeTo
 * visit the fields in the same order with the same skip rules: enabled is included only when true,
 * and null events are left out. That keeps the precomputed size equal to the bytes written.
 * mergeFrom reads tags until the input ends, appends incoming events to any already held, and
 * overwrites the scalar fields.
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

public final class VCProto$EventsControlResponse extends ParcelableMessageNano {
    /**
     * Rebuilds instances from a Parcel by creating the class through its public no-argument
     * constructor and merging the stored bytes, so that constructor must remain.
     */
    public static final Parcelable.Creator<VCProto$EventsControlResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$EventsControlResponse.class);
    public String[] events;
    public boolean enabled;
    /**
     * Always serialized, even at 0: computeInt32Size(1, 0) is 2 bytes (tag plus a one-byte
     * varint), while a negative value is sign-extended to a 10-byte varint, 11 bytes in all.
     */
    public int status;

    public VCProto$EventsControlResponse() {
        this.status = 0;
        this.enabled = false;
        this.events = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached size as not yet computed, so the first size query runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        if (this.enabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
        }
        if (this.events != null && this.events.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.events.length; i++) {
                String element = this.events[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // one tag byte per non-null element
            size = (size + dataSize) + (dataCount * 1);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is (field number << 3) | wire type: 8 is field 1 varint, 16 is field 2 varint
            // and 26 is field 3 length-delimited.
            if (tag == 8) {
                this.status = input.readInt32();
            } else if (tag == 16) {
                this.enabled = input.readBool();
            } else {
                if (tag == 26) {
                    // Counts the run of consecutive field-3 entries, starting with the one whose
                    // tag was just read, without consuming them. Example: with 2 events held and 3
                    // incoming, newArray has 5 slots. Slots 2 and 3 are each read and followed by
                    // readTag, which consumes the next entry's tag. Slot 4 is read without a
                    // trailing tag read, so the outer loop's readTag sees the field that comes
                    // after.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.events == null ? 0 : this.events.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.events, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readString();
                    this.events = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.status);
        if (this.enabled) {
            output.writeBool(2, this.enabled);
        }
        if (this.events != null && this.events.length > 0) {
            for (int i = 0; i < this.events.length; i++) {
                String element = this.events[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        // Base-class output follows the declared fields.
        super.writeTo(output);
    }
}
