/*
 * Builds a rating submission and serializes it in protobuf nano form. It holds three optional
 * nested records (clientInfo, deviceInfo, userInfo), a sessionId, an int score and a free-text
 * comment. Nested records are written only when non-null, sessionId and score are always written,
 * and comment only when it is not empty. computeSerializedSize follows the same conditions as
 * writeTo, so the size the library reserves matches the bytes written. mergeFrom fills nested
 * records in place, creating each one the first time its tag appears.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RatingRequest extends ParcelableMessageNano {
    public static final Creator<VCProto$RatingRequest> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$RatingRequest.class);
    public String comment = "";
    /**
     * Null means the field is absent: neither the size step nor the write step touches a null
     * nested record, and mergeFrom allocates it on demand.
     */
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public int score = 0;
    public String sessionId = "";
    public VCProto$UserInfo userInfo = null;

    public VCProto$RatingRequest() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Reads the field once into a local, so the null test and the size call see the same
        // object.
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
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
        // sessionId costs a tag byte and a length byte even when empty, and score costs a tag byte
        // and a value byte even at zero. For example, sessionId "abc" with score 4 adds 1+1+3 plus
        // 1+1, which is 7 bytes.
        int computeStringSize = computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.sessionId) + CodedOutputByteBufferNano.computeInt32Size(5, this.score);
        // An empty comment adds nothing, mirroring the check in writeTo.
        return !this.comment.equals("") ? computeStringSize + CodedOutputByteBufferNano.computeStringSize(6, this.comment) : computeStringSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 10) {
                    // If the same nested tag appears twice, readMessage merges the second
                    // occurrence into the record already held instead of replacing it.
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
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2). A later occurrence
                    // replaces the string.
                    this.sessionId = input.readString();
                } else if (tag == 40) {
                    this.score = input.readInt32();
                } else if (tag == 50) {
                    this.comment = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            output.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            output.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            output.writeMessage(3, userInfo);
        }
        output.writeString(4, this.sessionId);
        output.writeInt32(5, this.score);
        // The comment is skipped when empty, to match computeSerializedSize. A reader then keeps
        // its default empty string.
        if (!this.comment.equals("")) {
            output.writeString(6, this.comment);
        }
        super.writeTo(output);
    }
}
