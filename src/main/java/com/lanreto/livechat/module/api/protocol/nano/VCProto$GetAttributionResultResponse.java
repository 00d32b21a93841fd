/*
 * Nano protobuf response carrying a result code (field 1), a 64-bit timestamp (2) and three
 * strings: network, campaign and channel (3 to 5). The result code is always serialized, the
 * timestamp only when nonzero and each string only when non-empty. Sizing and writing use
 * identical checks in identical order, and mergeFrom overwrites each field as its tag is read.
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

public final class VCProto$GetAttributionResultResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$GetAttributionResultResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$GetAttributionResultResponse.class);
    public String campaign;
    public String channel;
    public String network;
    public int resultCode;
    /**
     * Encoded as an int64 varint; a value of 1000000000000 needs 6 varint bytes, 7 with the tag.
     */
    public long timestamp;

    public VCProto$GetAttributionResultResponse() {
        this.resultCode = 0;
        this.timestamp = 0;
        // The three strings must stay non-null, since equals is called on each during sizing and
        // writing.
        this.network = "";
        this.campaign = "";
        this.channel = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Counted unconditionally: 2 bytes for 0, matching the unconditional write.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        if (this.timestamp != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }
        if (!this.network.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.network);
        }
        if (!this.campaign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.campaign);
        }
        // This early return mirrors the channel check in writeTo.
        if (this.channel.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(5, this.channel);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8 and 16 are fields 1 and 2 as varints; 26, 34 and 42 are fields 3 to 5 as
            // length-delimited strings.
            if (tag == 8) {
                this.resultCode = input.readInt32();
            } else if (tag == 16) {
                this.timestamp = input.readInt64();
            } else if (tag == 26) {
                this.network = input.readString();
            } else if (tag == 34) {
                this.campaign = input.readString();
            } else if (tag == 42) {
                this.channel = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.resultCode);
        if (this.timestamp != 0) {
            output.writeInt64(2, this.timestamp);
        }
        if (!this.network.equals("")) {
            output.writeString(3, this.network);
        }
        if (!this.campaign.equals("")) {
            output.writeString(4, this.campaign);
        }
        if (!this.channel.equals("")) {
            output.writeString(5, this.channel);
        }
        // Base-class output comes after the five fields.
        super.writeTo(output);
    }
}
