/*
 * Holds a deal request made of client, device and user submessages plus a deal id, key, type and
 * count, and converts it to and from protobuf wire bytes. computeSerializedSize and writeTo walk
 * the fields in the same order under the same null and zero checks, so the reported size matches
 * the bytes written. mergeFrom reads tags until the input ends and fills fields in place. The
 * Parcelable creator lets an instance be passed through an Android Parcel.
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

public final class VCProto$VPBDealRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$VPBDealRequest> CREATOR = new ParcelableMessageNanoCreator<VCProto$VPBDealRequest>(VCProto$VPBDealRequest.class);
    public int dealCount;
    public String dealId;
    public String dealKey;
    public int dealType;
    /**
     * Submessages stay null until they are set or read, and null ones are left out of both the
     * size and the output.
     */
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;
    
    public VCProto$VPBDealRequest() {
        this.dealId = "";
        this.dealKey = "";
        this.dealType = 0;
        this.dealCount = 0;
        // -1 marks the serialized size as not yet computed, so the first size query runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.clientInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // Both strings are counted even when empty, unlike the two ints below, which are dropped
        // at 0; writeTo applies exactly the same rules.
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.dealId);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.dealKey);
        if (this.dealType != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.dealType);
        }
        if (this.dealCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.dealCount);
        }
        return computeSerializedSize;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int readTag = in.readTag();
            // readTag returns 0 at the end of input, which ends the loop.
            if (readTag == 0) {
                break;
            }
            // A tag is the field number shifted left 3 bits, ORed with the wire type: 10 = (1 <<
            // 3) | 2, which is field 1, length-delimited.
            if (readTag == 10) {
                // A submessage that is already present is merged into rather than replaced, so
                // repeated field-1 entries combine their contents.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                in.readMessage(this.clientInfo);
            }
            else if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                in.readMessage(this.deviceInfo);
            }
            else if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                in.readMessage(this.userInfo);
            }
            else if (readTag == 34) {
                this.dealId = in.readString();
            }
            else if (readTag == 42) {
                this.dealKey = in.readString();
            }
            else if (readTag == 48) {
                // 48 = (6 << 3) | 0, field 6 as a varint; 56 is field 7 in the same way.
                this.dealType = in.readInt32();
            }
            else if (readTag == 56) {
                this.dealCount = in.readInt32();
            }
            else {
                // Unknown tags are skipped and discarded. A false return, such as for an end-group
                // tag, stops parsing and keeps what was read so far.
                if (WireFormatNano.parseUnknownField(in, readTag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }
    
    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
        if (this.clientInfo != null) {
            out.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            out.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            out.writeMessage(3, this.userInfo);
        }
        out.writeString(4, this.dealId);
        out.writeString(5, this.dealKey);
        if (this.dealType != 0) {
            out.writeInt32(6, this.dealType);
        }
        if (this.dealCount != 0) {
            out.writeInt32(7, this.dealCount);
        }
        // Superclass output is appended after all declared fields.
        super.writeTo(out);
    }
}
