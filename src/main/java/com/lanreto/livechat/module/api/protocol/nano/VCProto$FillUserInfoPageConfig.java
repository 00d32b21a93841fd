/*
 * Four settings carried in protocol-buffer nano wire format and, through CREATOR, in Android
 * Parcels. mergeFrom overwrites each field as its tag arrives (8, 18, 24 and 32 for fields 1 to
 * 4), so a later duplicate replaces an earlier one. computeSerializedSize has to keep the same
 * inclusion rules as writeTo so the precomputed size matches the output.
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

/**
 * Message with showBanner (field 1) and message (field 2), always sized and written even at their
 * defaults, and required (3) and toastOnError (4), written only when true.
 */
public final class VCProto$FillUserInfoPageConfig extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$FillUserInfoPageConfig> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$FillUserInfoPageConfig.class);
    public String message;
    public boolean showBanner;
    /**
     * Both default to false at declaration, so they add no bytes unless set.
     */
    public boolean required = false;
    public boolean toastOnError = false;

    public VCProto$FillUserInfoPageConfig() {
        this.showBanner = false;
        // Must stay non-null, because its size and bytes are computed and written unconditionally.
        this.message = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // With defaults (false and an empty message) this is 2 + 2 = 4 bytes: each tag byte plus
        // either a one-byte bool or a zero length prefix.
        int sizeWithAdded = (super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.showBanner)) + CodedOutputByteBufferNano.computeStringSize(2, this.message);
        if (this.required) {
            sizeWithAdded += CodedOutputByteBufferNano.computeBoolSize(3, this.required);
        }
        if (this.toastOnError) {
            sizeWithAdded += CodedOutputByteBufferNano.computeBoolSize(4, this.toastOnError);
        }
        return sizeWithAdded;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.showBanner = input.readBool();
            } else if (tag == 18) {
                this.message = input.readString();
            } else if (tag == 24) {
                this.required = input.readBool();
            } else if (tag == 32) {
                this.toastOnError = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeBool(1, this.showBanner);
        output.writeString(2, this.message);
        if (this.required) {
            output.writeBool(3, this.required);
        }
        if (this.toastOnError) {
            output.writeBool(4, this.toastOnError);
        }
        super.writeTo(output);
    }
}
