/*
 * A protobuf nano message wrapping three optional nested messages in fields 1, 2 and 3. Only the
 * non-null ones are sized and written, in field order. On parse, each is created on first sight
 * and then merged into on any later occurrence.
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

public final class VCProto$VCardRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$VCardRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$VCardRequest.class);
    /**
     * All three start null and are omitted from the output while null. A message with none set
     * serializes to only what the base class adds.
     */
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;

    public VCProto$VCardRequest() {
        // -1 marks the cached size as unknown until computeSerializedSize runs.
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
            // Returning early here equals adding the field 3 size and returning.
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited (field*8 + 2).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The nested object is created only if absent, so repeated occurrences of tag
                    // 10 merge into one instance.
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                    break;
                case 18:
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new VCProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                    break;
                case 26:
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    break;
                default:
                    // Unknown fields are skipped. A false result ends parsing with what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The null tests here must match those in computeSerializedSize, or the cached size would
        // disagree with the bytes written.
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        // The base class output is written after the three known fields.
        super.writeTo(output);
    }
}
