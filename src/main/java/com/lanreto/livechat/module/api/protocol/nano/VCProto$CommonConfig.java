/*
 * Holds a small configuration bundle: a nested UPI intent config at field 1, a boolean at field 4,
 * a nested language page config at field 5 and an int at field 31. Every field is optional on the
 * wire and is counted and written only when it is non-null, true or nonzero. mergeFrom creates a
 * nested message the first time its tag appears and then reads into it.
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

public final class VCProto$CommonConfig extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$CommonConfig> CREATOR;
    public VCProto$UpiIntentConfig upiIntentConfig;
    public boolean languageLoading;
    public VCProto$UserLanguagePageConfig languagePageConfig;
    public int errorDialogThreshold;

    static {
        CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$CommonConfig.class);
    }

    public VCProto$CommonConfig() {
        this.upiIntentConfig = null;
        this.languageLoading = false;
        this.languagePageConfig = null;
        this.errorDialogThreshold = 0;
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        VCProto$UpiIntentConfig upiConfig = this.upiIntentConfig;
        if(upiConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, upiConfig);
        }

        // A false languageLoading is omitted. True costs 2 bytes, one tag byte and one value byte.
        if(this.languageLoading) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.languageLoading);
        }

        VCProto$UserLanguagePageConfig languageConfig = this.languagePageConfig;
        if(languageConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, languageConfig);
        }

        // Field 31 needs a 2-byte tag because 31 * 8 = 248 exceeds 127. So an errorDialogThreshold
        // of 3 adds 3 bytes.
        int value31 = this.errorDialogThreshold;
        return value31 == 0 ? size : size + CodedOutputByteBufferNano.computeInt32Size(31, value31);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                return this;
            }

            if(tag == 10) {
                // An existing nested object is reused, so a second field-1 entry in the input
                // merges into the first instead of replacing it.
                if(this.upiIntentConfig == null) {
                    this.upiIntentConfig = new VCProto$UpiIntentConfig();
                }

                input.readMessage(this.upiIntentConfig);
            }
            else if(tag == 32) {
                this.languageLoading = input.readBool();
            }
            else if(tag == 42) {
                if(this.languagePageConfig == null) {
                    this.languagePageConfig = new VCProto$UserLanguagePageConfig();
                }

                input.readMessage(this.languagePageConfig);
            }
            else if(tag == 248) {
                this.errorDialogThreshold = input.readInt32();
            }
            else if(!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in the order 1, 4, 5, 31 under the same null, false and zero checks
        // that computeSerializedSize uses.
        VCProto$UpiIntentConfig upiConfig = this.upiIntentConfig;
        if(upiConfig != null) {
            output.writeMessage(1, upiConfig);
        }

        if(this.languageLoading) {
            output.writeBool(4, this.languageLoading);
        }

        VCProto$UserLanguagePageConfig languageConfig = this.languagePageConfig;
        if(languageConfig != null) {
            output.writeMessage(5, languageConfig);
        }

        int value31 = this.errorDialogThreshold;
        if(value31 != 0) {
            output.writeInt32(31, value31);
        }

        super.writeTo(output);
    }
}
