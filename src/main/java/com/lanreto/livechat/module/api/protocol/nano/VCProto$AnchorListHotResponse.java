/*
 * Carries one page of hot anchors back to the caller: a result code, a total count, the cursor for
 * the next page and the anchors themselves, with protobuf encoding and decoding. The anchor list
 * starts as a shared empty array owned by VCProto$AnchorInfo and grows as mergeFrom reads runs of
 * field 4 entries. computeSerializedSize and writeTo use the same order and conditions.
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

public final class VCProto$AnchorListHotResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AnchorListHotResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AnchorListHotResponse.class);
    public VCProto$AnchorInfo[] anchors;
    public int code;
    public String nextCursor;
    public int total;

    public VCProto$AnchorListHotResponse() {
        this.code = 0;
        this.total = 0;
        this.nextCursor = "";
        // Double-checked lazy creation of the shared zero-length array; every new response points
        // at the same instance until anchors are parsed or assigned.
        if (VCProto$AnchorInfo.emptyInfos == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$AnchorInfo.emptyInfos == null) {
                    VCProto$AnchorInfo.emptyInfos = new VCProto$AnchorInfo[0];
                }
            }
        }
        this.anchors = VCProto$AnchorInfo.emptyInfos;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // code is always counted, even at 0, while total and nextCursor are counted only when set.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.total != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.total);
        }
        if (!this.nextCursor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.nextCursor);
        }
        // Returns early when there are no anchors, since the repeated field is the last one
        // counted.
        if (this.anchors == null || this.anchors.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.anchors.length; i++) {
            VCProto$AnchorInfo element = this.anchors[i];
            // Null array slots contribute nothing, matching the null check in writeTo.
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
        }
        return size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            VCProto$AnchorInfo last;
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 16) {
                this.total = input.readInt32();
            } else if (tag == 26) {
                this.nextCursor = input.readString();
            } else if (tag == 34) {
                // Looks ahead to count the run of consecutive field 4 tags without consuming them,
                // so the array grows once per run.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int i = this.anchors == null ? 0 : this.anchors.length;
                // Example: with 1 anchor held and 2 incoming entries, newArray has 3 slots; the
                // loop fills slot 1, then the last anchor goes into slot 2.
                VCProto$AnchorInfo[] newArray = new VCProto$AnchorInfo[(length + i)];
                if (i != 0) {
                    Object arraycopy = this.anchors;
                    System.arraycopy(arraycopy, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    VCProto$AnchorInfo info = new VCProto$AnchorInfo();
                    newArray[i] = info;
                    input.readMessage(info);
                    // Consumes the next entry's tag, already known to be field 4 from the
                    // look-ahead count.
                    input.readTag();
                    i++;
                }
                last = new VCProto$AnchorInfo();
                newArray[i] = last;
                // The last element is read without consuming the following tag, which the outer
                // loop then reads.
                input.readMessage(last);
                this.anchors = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written unconditionally, so a zero code still appears on the wire.
        output.writeInt32(1, this.code);
        if (this.total != 0) {
            output.writeInt32(2, this.total);
        }
        if (!this.nextCursor.equals("")) {
            output.writeString(3, this.nextCursor);
        }
        if (this.anchors != null && this.anchors.length > 0) {
            // Each non-null anchor is written as its own length-delimited field 4 entry, in array
            // order.
            for (int i = 0; i < this.anchors.length; i++) {
                VCProto$AnchorInfo element = this.anchors[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }
}
