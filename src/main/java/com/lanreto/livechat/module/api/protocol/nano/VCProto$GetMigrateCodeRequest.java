/*
 * Nano protobuf request holding up to three nested messages: client info (field 1), device info
 * (2) and user info (3). Each one is counted and written only when non-null, length-prefixed with
 * its own serialized size, and always in field order. mergeFrom creates a nested instance on the
 * first matching tag and merges later duplicates into it, so repeated entries combine instead of
 * replacing one another.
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

public final class VCProto$GetMigrateCodeRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$GetMigrateCodeRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$GetMigrateCodeRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    /**
     * All three start null, so a fresh request serializes to no declared-field bytes.
     */
    public VCProto$UserInfo userInfo;

    public VCProto$GetMigrateCodeRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each present message adds a tag byte, a length varint and its own computed size; the
        // nested object caches that size for writeMessage to use.
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A nested instance is created only when absent, so a second field-1 entry merges
                // into the first.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                // Reads the length prefix and parses the nested message within that many bytes.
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
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Unknown tags are skipped; a false result ends the loop.
                break;
            }
        }
        return this;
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
        // Base-class output is written after the nested messages.
        super.writeTo(output);
    }
}
