/*
 * Holds the fields of one add-friend call, converts them to and from the protobuf binary wire
 * format, and can pass through an Android Parcel via CREATOR. computeSerializedSize and writeTo
 * walk fields 1 to 6 in the same order, so the size they report matches the bytes written.
 * mergeFrom reads tags back into the same public fields. The three nested info messages are
 * optional and written only when non-null; greeting is always written, while remark and source are
 * written only when non-empty.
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

public final class VeegoProto$AddFriendRequest extends ParcelableMessageNano {
    /**
     * The creator is given this class so it can build instances of it when a Parcel is read back.
     */
    public static final Parcelable.Creator<VeegoProto$AddFriendRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$AddFriendRequest.class);
    public VCProto$UserInfo userInfo = null;
    public String greeting = "";
    public String remark = "";
    public String source = "";
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;

    public VeegoProto$AddFriendRequest() {
        // A value of -1 marks the size as not yet computed, so the first getCachedSize call runs
        // computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            // computeMessageSize counts the tag byte, the length prefix and the nested message's
            // own size; a null sub-message adds nothing.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        }
        // greeting is counted even when empty: an empty string still costs one tag byte plus one
        // zero-length byte, so it adds 2 bytes.
        int computeStringSize = CodedOutputByteBufferNano.computeStringSize(4, this.greeting) + computeSerializedSize;
        if (!this.remark.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(5, this.remark);
        }
        return !this.source.equals("") ? computeStringSize + CodedOutputByteBufferNano.computeStringSize(6, this.source) : computeStringSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // readTag returns 0 at the end of the input, which ends a normal parse.
            if (readTag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested message.
            // An existing clientInfo is reused, so a repeated field 1 merges into it instead of
            // replacing it.
            if (readTag == 10) {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                codedInputByteBufferNano.readMessage(this.clientInfo);
            } else if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                codedInputByteBufferNano.readMessage(this.deviceInfo);
            } else if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 34) {
                // Strings are overwritten, so the last occurrence of field 4, 5 or 6 wins.
                this.greeting = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.remark = codedInputByteBufferNano.readString();
            } else if (readTag != 50) {
                // Unrecognised tags are skipped; parseUnknownField returns false on an end-group
                // tag, which ends this message.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.source = codedInputByteBufferNano.readString();
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, userInfo);
        }
        codedOutputByteBufferNano.writeString(4, this.greeting);
        if (!this.remark.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.remark);
        }
        if (!this.source.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.source);
        }
        // The field writes above must stay in step with computeSerializedSize, because an
        // enclosing message writes its length prefix from that count.
        super.writeTo(codedOutputByteBufferNano);
    }
}
