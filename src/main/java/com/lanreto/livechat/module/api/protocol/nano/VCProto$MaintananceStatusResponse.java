/*
 * Reply carrying a numeric status, a retry delay and a title/message pair, encoded with the
 * protobuf nano runtime and parcelable through CREATOR. Only status is written unconditionally.
 * The other three fields are omitted when they hold their defaults (0 or empty), so a reader
 * cannot tell an absent field from one set to its default. The size computation and writeTo apply
 * identical conditions so the cached size matches the bytes written.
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

public final class VCProto$MaintananceStatusResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$MaintananceStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MaintananceStatusResponse.class);
    public int status = 0;
    public int retryAfter = 0;
    public String title = "";
    public String message = "";

    public VCProto$MaintananceStatusResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Field 1 is counted even when status is 0: a tag byte plus a one-byte varint, 2 bytes,
        // matching the unconditional write in writeTo.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        if (this.retryAfter != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.retryAfter);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        return !this.message.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(4, this.message) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 16 are varint fields 1 and 2; 26 and 34 are length-delimited strings for
            // fields 3 and 4. A later occurrence of a field overwrites the earlier value.
            if (tag == 8) {
                this.status = input.readInt32();
            } else if (tag == 16) {
                this.retryAfter = input.readInt32();
            } else if (tag == 26) {
                this.title = input.readString();
            } else if (tag == 34) {
                this.message = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.status);
        if (this.retryAfter != 0) {
            output.writeInt32(2, this.retryAfter);
        }
        if (!this.title.equals("")) {
            output.writeString(3, this.title);
        }
        if (!this.message.equals("")) {
            output.writeString(4, this.message);
        }
        super.writeTo(output);
    }
}
