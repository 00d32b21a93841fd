/*
 * Holds three optional nested info messages and an smsData string, converts them to and from
 * protobuf wire format, and provides a Parcel creator for Android. Nested messages are emitted
 * only when non-null, while smsData is always emitted. computeSerializedSize follows the same
 * rules as writeTo, so the two stay in step.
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

public final class VeegoProto$SMSSyncRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$SMSSyncRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$SMSSyncRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String smsData;
    public VCProto$UserInfo userInfo;

    public VeegoProto$SMSSyncRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.smsData = "";
        // cachedSize starts at -1, meaning no size has been computed yet.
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
        // smsData is counted even when empty. For example, "hello" adds 1 tag byte, 1 length byte
        // and 5 data bytes, 7 in total.
        return size + CodedOutputByteBufferNano.computeStringSize(4, this.smsData);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Reuses an existing clientInfo, so several field-1 entries in the input are
                // merged into one object.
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
            } else if (tag == 34) {
                // Tag 34 is field 4, length-delimited; the last smsData read replaces any earlier
                // one.
                this.smsData = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Reached when parseUnknownField reports false for a tag it could not skip; extra
                // known-format fields are otherwise passed over.
                return this;
            }
        }
    }

    @Override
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
        // Written even when empty, matching the unconditional size term above.
        output.writeString(4, this.smsData);
        super.writeTo(output);
    }
}
