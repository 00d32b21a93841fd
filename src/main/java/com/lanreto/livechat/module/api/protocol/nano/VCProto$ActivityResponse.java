/*
 * Holds a response with a status code, an optional message, main and chat entry sub-messages, a
 * redirect URL and a tracking id, and converts it to and from the protobuf wire format.
 * computeSerializedSize and writeTo visit the fields in the same order under the same conditions,
 * so the predicted size matches the bytes written. mergeFrom reads tags back into those fields and
 * passes any other tag to WireFormatNano.parseUnknownField, which skips it.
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

public final class VCProto$ActivityResponse extends ParcelableMessageNano {
    /**
     * Lets this message travel in an Android Parcel, rebuilt from its serialized bytes into a new
     * instance of this class.
     */
    public static final Parcelable.Creator<VCProto$ActivityResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$ActivityResponse.class);
    public VCProto$ChatEntryInfo chatEntryInfo;
    public String message;
    public VCProto$MainEntryInfo mainEntryInfo;
    public String redirectUrl;
    public int status;
    public String trackingId;

    public VCProto$ActivityResponse() {
        this.status = 0;
        this.message = "";
        this.mainEntryInfo = null;
        this.chatEntryInfo = null;
        this.redirectUrl = "";
        this.trackingId = "";
        // A cachedSize of -1 means the serialized size has not been computed yet, so the first
        // size query will compute it.
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // status is always counted, even when it is 0, while every other field below is left out
        // at its default (empty string or null); writeTo follows the same rule, so the two stay in
        // step.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.status);
        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
        }
        if (this.mainEntryInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.mainEntryInfo);
        }
        if (this.chatEntryInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.chatEntryInfo);
        }
        if (!this.redirectUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.redirectUrl);
        }
        return !this.trackingId.equals("") ? size + CodedOutputByteBufferNano.computeStringSize(6, this.trackingId) : size;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three bits, combined with the wire type,
            // so 8 is field 1 as a varint and 18 is field 2 as length-delimited; a tag of 0 means
            // the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.status = input.readInt32();
            } else if (tag == 18) {
                this.message = input.readString();
            } else if (tag == 26) {
                // The existing sub-message is reused, so a second occurrence of field 3 merges
                // into it instead of replacing it.
                if (this.mainEntryInfo == null) {
                    this.mainEntryInfo = new VCProto$MainEntryInfo();
                }
                input.readMessage(this.mainEntryInfo);
            } else if (tag == 34) {
                if (this.chatEntryInfo == null) {
                    this.chatEntryInfo = new VCProto$ChatEntryInfo();
                }
                input.readMessage(this.chatEntryInfo);
            } else if (tag == 42) {
                this.redirectUrl = input.readString();
            } else if (tag != 50) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.trackingId = input.readString();
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.status);
        if (!this.message.equals("")) {
            output.writeString(2, this.message);
        }
        if (this.mainEntryInfo != null) {
            output.writeMessage(3, this.mainEntryInfo);
        }
        if (this.chatEntryInfo != null) {
            output.writeMessage(4, this.chatEntryInfo);
        }
        if (!this.redirectUrl.equals("")) {
            output.writeString(5, this.redirectUrl);
        }
        if (!this.trackingId.equals("")) {
            output.writeString(6, this.trackingId);
        }
        // Base-class output is written after all known fields.
        super.writeTo(output);
    }
}
