/*
 * Describes the calling client in six fields: id, numeric type, app version, channel, language and
 * an extra string. Fields 1 to 4 are always written, while language and extra are sent only when
 * non-empty. computeSerializedSize mirrors those same conditions, so the cached size matches
 * writeTo.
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

public final class ControlCenter$ClientInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<ControlCenter$ClientInfo> CREATOR = new ParcelableMessageNanoCreator<ControlCenter$ClientInfo>(ControlCenter$ClientInfo.class);
    public String appVersion = "";
    public String channel = "";
    public String clientId = "";
    public int clientType = 0;
    public String extra = "";
    public String language = "";

    public ControlCenter$ClientInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // clientType 0 still costs 2 bytes here. A negative value is sign-extended to a 10-byte
        // varint, so -1 takes 11 bytes with its tag.
        int computeSerializedSize = ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.clientId)) + CodedOutputByteBufferNano.computeInt32Size(2, this.clientType)) + CodedOutputByteBufferNano.computeStringSize(3, this.appVersion);
        computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.channel);
        // An empty language is left out of the message; a reader then keeps its default of "", so
        // the omission loses nothing.
        if (!this.language.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.language);
        }
        if (this.extra.equals("")) {
            return computeSerializedSize;
        }
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(6, this.extra);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.clientId = input.readString();
            } else if (tag == 16) {
                this.clientType = input.readInt32();
            } else if (tag == 26) {
                this.appVersion = input.readString();
            } else if (tag == 34) {
                this.channel = input.readString();
            } else if (tag == 42) {
                this.language = input.readString();
            } else if (tag == 50) {
                this.extra = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.clientId);
        output.writeInt32(2, this.clientType);
        output.writeString(3, this.appVersion);
        output.writeString(4, this.channel);
        // These conditions must stay in step with computeSerializedSize; writing a field not
        // counted there would break the length prefix that a parent message writes.
        if (!this.language.equals("")) {
            output.writeString(5, this.language);
        }
        if (!this.extra.equals("")) {
            output.writeString(6, this.extra);
        }
        super.writeTo(output);
    }
}
