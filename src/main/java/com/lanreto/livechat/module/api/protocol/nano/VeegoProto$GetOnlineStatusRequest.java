/*
 * Defines a protobuf nano request, also parcelable on Android, that carries three optional nested
 * messages as fields 1 to 3 and a string identifier as field 4. The nested messages are counted
 * and written only when non-null. The string is counted and written every time, even when empty.
 * mergeFrom creates each nested message on first sight, merges repeats into it, and overwrites the
 * string with the last value read.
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

public final class VeegoProto$GetOnlineStatusRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetOnlineStatusRequest> CREATOR = new
        ParcelableMessageNanoCreator<VeegoProto$GetOnlineStatusRequest>(VeegoProto$GetOnlineStatusRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;
    public String jid;

    public VeegoProto$GetOnlineStatusRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // The string starts empty, not null. Both computeSerializedSize and writeTo encode it
        // unconditionally, so it must stay non-null before serializing.
        this.jid = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int n = super.computeSerializedSize();
        if (this.clientInfo != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // Counted with no emptiness check, so an empty value still costs 2 bytes: one for tag 34
        // and one for the zero length.
        n += CodedOutputByteBufferNano.computeStringSize(4, this.jid);
        return n;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                    continue;
                }
                // Tag 18 is field 2, length-delimited. An existing nested instance is merged into
                // rather than replaced.
                case 18: {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new VCProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                    continue;
                }
                case 26: {
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    continue;
                }
                // Tag 34 is field 4, length-delimited. A later occurrence replaces an earlier one.
                case 34: {
                    this.jid = input.readString();
                    continue;
                }
                default: {
                    // Skips undeclared fields. A false result stops parsing and returns the
                    // message as read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        // Written unconditionally, matching the size calculation, and after the nested messages so
        // fields go out in number order.
        output.writeString(4, this.jid);
        super.writeTo(output);
    }
}
