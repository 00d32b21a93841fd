/*
 * Defines a protobuf nano response, also parcelable on Android, that holds two int32 values as
 * fields 1 and 2. Field 1 is always written, while field 2 is written only when it is non-zero. A
 * decoded 0 in field 2 therefore looks the same as an absent field.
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

public final class VeegoProto$GetOnlineStatusResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetOnlineStatusResponse> CREATOR = new
        ParcelableMessageNanoCreator<VeegoProto$GetOnlineStatusResponse>(VeegoProto$GetOnlineStatusResponse.class);
    public int onlineStatus;
    public int lastOnlineTime;

    public VeegoProto$GetOnlineStatusResponse() {
        this.onlineStatus = 0;
        this.lastOnlineTime = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int n = super.computeSerializedSize();
        // Always counted. A value of 1 costs 2 bytes (tag plus one varint byte), and a negative
        // value is sign-extended to a 10-byte varint.
        n += CodedOutputByteBufferNano.computeInt32Size(1, this.onlineStatus);
        // Zero is left out here and in writeTo. A value of 300 costs 3 bytes: one tag byte and a
        // two-byte varint.
        if (this.lastOnlineTime != 0) {
            n += CodedOutputByteBufferNano.computeInt32Size(2, this.lastOnlineTime);
        }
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
                case 8: {
                    this.onlineStatus = input.readInt32();
                    continue;
                }
                // Tag 16 is field 2 with the varint wire type.
                case 16: {
                    this.lastOnlineTime = input.readInt32();
                    continue;
                }
                default: {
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
        // The field order and the zero check match computeSerializedSize, so the cached size stays
        // accurate.
        output.writeInt32(1, this.onlineStatus);
        if (this.lastOnlineTime != 0) {
            output.writeInt32(2, this.lastOnlineTime);
        }
        super.writeTo(output);
    }
}
