/*
 * Request for a match list, bundling optional client, device and user sub-messages, a numeric
 * limit and an optional filter, encoded with the protobuf nano runtime and parcelable through
 * CREATOR. Every field is optional on the wire: null sub-messages and a zero limit are left out
 * entirely. mergeFrom reads fields back by tag and merges repeated sub-message occurrences into
 * the existing objects. computeSerializedSize and writeTo must keep the same conditions and order
 * so the cached size agrees with the bytes written.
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

public final class VCProto$MatchAnchorListRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$MatchAnchorListRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MatchAnchorListRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;
    /**
     * Zero is not encoded, so a receiver cannot distinguish a limit of 0 from no limit being sent.
     */
    public int limit = 0;
    public VCProto$FilterInfo filter = null;

    public VCProto$MatchAnchorListRequest() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        if (this.limit != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.limit);
        }
        return this.filter != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, this.filter) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18, 26 and 42 are fields 1, 2, 3 and 5 with wire type 2; tag 32 is field 4
            // as a varint, (4 << 3) | 0.
            if (tag == 10) {
                // Sub-messages are created only when their tag appears, so after parsing into a
                // fresh instance a null field means it was absent from the input.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                input.readMessage(this.clientInfo);
            } else if (tag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
            } else if (tag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                input.readMessage(this.userInfo);
            } else if (tag == 32) {
                this.limit = input.readInt32();
            } else if (tag == 42) {
                if (this.filter == null) {
                    this.filter = new VCProto$FilterInfo();
                }
                input.readMessage(this.filter);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number order, the same order computeSerializedSize sums
        // them.
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        if (this.limit != 0) {
            output.writeInt32(4, this.limit);
        }
        if (this.filter != null) {
            output.writeMessage(5, this.filter);
        }
        super.writeTo(output);
    }
}
