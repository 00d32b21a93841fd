/*
 * Builds a request for a page of hot anchors: optional client, device and user sub-messages, a
 * paging cursor, a language, and a page index and size, with protobuf encoding and decoding.
 * computeSerializedSize and writeTo use the same field order and skip rules, so the computed size
 * matches the bytes written, and mergeFrom fills the same fields back from their tags. Field 4 is
 * not used.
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

public final class VCProto$AnchorListHotRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AnchorListHotRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AnchorListHotRequest.class);
    public VCProto$ClientInfo clientInfo;
    public String cursor;
    public VCProto$DeviceInfo deviceInfo;
    public String language;
    public int pageIndex;
    public int pageSize;
    public VCProto$UserInfo userInfo;

    /**
     * Sub-messages start as null and are left out of the output until set; strings start empty and
     * numbers at 0.
     */
    public VCProto$AnchorListHotRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.cursor = "";
        this.language = "";
        this.pageIndex = 0;
        this.pageSize = 0;
        this.cachedSize = -1;
    }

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
        // cursor is always counted, even when empty, so an empty cursor still takes a tag and a
        // zero length byte.
        size += CodedOutputByteBufferNano.computeStringSize(5, this.cursor);
        if (!this.language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.language);
        }
        if (this.pageIndex != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.pageIndex);
        }
        // pageSize is counted only when non-zero, the same rule as pageIndex.
        return this.pageSize != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(8, this.pageSize) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Each sub-message is created on first sight and reused afterwards, so repeated
                // occurrences of the same field merge into one instance.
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
            } else if (tag == 42) {
                // Tag 42 is field 5 as a length-delimited string; field 4 has no branch and would
                // fall through to parseUnknownField.
                this.cursor = input.readString();
            } else if (tag == 50) {
                this.language = input.readString();
            } else if (tag == 56) {
                this.pageIndex = input.readInt32();
            } else if (tag != 64) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.pageSize = input.readInt32();
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        // Unconditional, matching the always-counted cursor in computeSerializedSize.
        output.writeString(5, this.cursor);
        if (!this.language.equals("")) {
            output.writeString(6, this.language);
        }
        if (this.pageIndex != 0) {
            output.writeInt32(7, this.pageIndex);
        }
        if (this.pageSize != 0) {
            output.writeInt32(8, this.pageSize);
        }
        // Base-class output comes after the known fields.
        super.writeTo(output);
    }
}
