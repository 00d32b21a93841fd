/*
 * Groups three optional nested messages (client, device and user info) with a source text and a
 * target language string in a protocol buffer message that can be put in an Android Parcel. A
 * nested field is sized and written only when it is non-null, while both strings are sized and
 * written on every call. mergeFrom creates a nested message the first time its tag appears and
 * merges into the existing one after that, so parsing twice into one instance combines nested
 * contents.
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

public final class VCProto$TranslateRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$TranslateRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$TranslateRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String sourceText;
    public String targetLanguage;
    public VCProto$UserInfo userInfo;

    public VCProto$TranslateRequest() {
        // null means the nested message is absent, and both writeTo and computeSerializedSize then
        // leave it out.
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.sourceText = "";
        this.targetLanguage = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            // computeMessageSize counts the tag, a length prefix and the nested message's own
            // size, so even an empty nested message costs 2 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // The strings are counted even when empty, 2 bytes each, so a request with nothing set is
        // 4 bytes above the base size.
        return (size + CodedOutputByteBufferNano.computeStringSize(4, this.sourceText)) + CodedOutputByteBufferNano.computeStringSize(5, this.targetLanguage);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated tag 10 merges into the existing instance instead of replacing it,
                    // which is the protocol buffer rule for embedded messages.
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
                    // readMessage reads the length prefix and limits parsing to that many bytes,
                    // so the nested mergeFrom cannot run past its own field.
                    input.readMessage(this.clientInfo);
                    continue;
                case 18:
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new VCProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                    continue;
                case 26:
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    continue;
                case 34:
                    this.sourceText = input.readString();
                    continue;
                case 42:
                    this.targetLanguage = input.readString();
                    continue;
                default:
                    // Unknown tags are skipped; a false result returns what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.clientInfo != null) {
            // writeMessage uses the nested message's cached size for its length prefix, and
            // computeSerializedSize refreshes that size, so sizing must come before writing after
            // a nested message changes.
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        // The strings are written unconditionally, after the nested messages and in field order.
        output.writeString(4, this.sourceText);
        output.writeString(5, this.targetLanguage);
        super.writeTo(output);
    }
}
