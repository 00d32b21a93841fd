/*
 * Reports a status code and four login-method flags as a protobuf nano message usable through
 * Android Parcels. The four booleans default to true, so they are encoded only when false. A flag
 * missing from the input therefore keeps the constructor's true. The code is always written, even
 * when 0, and computeSerializedSize uses the same conditions as writeTo.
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

public final class VCProto$LoginTypeResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LoginTypeResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LoginTypeResponse.class);
    public int code;
    public boolean emailEnabled;
    public boolean guestEnabled;
    public boolean phoneEnabled;
    public boolean thirdPartyEnabled;

    public VCProto$LoginTypeResponse() {
        this.code = 0;
        // Because every flag starts at true, a fresh instance that merges an empty input reports
        // all four as enabled.
        this.phoneEnabled = true;
        this.emailEnabled = true;
        this.thirdPartyEnabled = true;
        this.guestEnabled = true;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        // Only a false value is counted, mirroring writeTo, since true is the value a reader
        // starts from.
        if (!this.phoneEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.phoneEnabled);
        }

        if (!this.emailEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.emailEnabled);
        }

        if (!this.thirdPartyEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.thirdPartyEnabled);
        }

        if (!this.guestEnabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.guestEnabled);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 16, 24, 32 and 40 are fields 2 to 5 as varints. readBool stores whatever value
            // arrives, including an explicit true.
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 16) {
                this.phoneEnabled = input.readBool();
            } else if (tag == 24) {
                this.emailEnabled = input.readBool();
            } else if (tag == 32) {
                this.thirdPartyEnabled = input.readBool();
            } else if (tag == 40) {
                this.guestEnabled = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // code goes out first, then the flags in field order, matching computeSerializedSize byte
        // for byte.
        output.writeInt32(1, this.code);
        if (!this.phoneEnabled) {
            output.writeBool(2, this.phoneEnabled);
        }

        if (!this.emailEnabled) {
            output.writeBool(3, this.emailEnabled);
        }

        if (!this.thirdPartyEnabled) {
            output.writeBool(4, this.thirdPartyEnabled);
        }

        if (!this.guestEnabled) {
            output.writeBool(5, this.guestEnabled);
        }

        super.writeTo(output);
    }
}
