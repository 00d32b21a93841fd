/*
 * Nano protobuf response with a remaining count (field 1) and two flags, eligible (2) and expired
 * (3). The count is always serialized and the flags only when true. mergeFrom overwrites each
 * field as its tag (8, 16 or 24) is read.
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

public final class VCProto$FreeUserInfoV2Response extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$FreeUserInfoV2Response> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$FreeUserInfoV2Response.class);
    public boolean eligible;
    public boolean expired;
    /**
     * Written even at 0: a value of 0 costs 2 bytes, 300 costs 3 (a two-byte varint), and any
     * negative value costs 11.
     */
    public int remaining;

    public VCProto$FreeUserInfoV2Response() {
        this.remaining = 0;
        this.eligible = false;
        this.expired = false;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.remaining);
        // A false flag is omitted; a reader that finds no tag keeps the default false, so false
        // still round-trips.
        if (this.eligible) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.eligible);
        }
        if (this.expired) {
            return size + CodedOutputByteBufferNano.computeBoolSize(3, this.expired);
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
            if (tag == 8) {
                this.remaining = input.readInt32();
            } else if (tag == 16) {
                this.eligible = input.readBool();
            } else if (tag == 24) {
                this.expired = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.remaining);
        if (this.eligible) {
            output.writeBool(2, this.eligible);
        }
        if (this.expired) {
            output.writeBool(3, this.expired);
        }
        // Base-class output is appended last.
        super.writeTo(output);
    }
}
