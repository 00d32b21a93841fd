/*
 * Holds an integer resultCode, optional nested user and component info, a list of language entries
 * and four boolean flags, serialized with the protobuf nano runtime. resultCode is always written.
 * Nested messages are written when non-null, booleans only when true, and language entries once
 * per non-null element. mergeFrom reads fields back by tag, merging into existing nested objects
 * and appending to the language array. Field numbers are not contiguous: the booleans sit at 4, 6,
 * 7, 11 and 17.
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

public final class VCProto$MigrateResponse extends ParcelableMessageNano {
    /**
     * Creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$MigrateResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MigrateResponse.class);
    public VCProto$ComponentInfo componentInfo;
    public boolean enabled;
    public boolean finished;
    public boolean forceUpdate;
    public boolean needMigrate;
    public int resultCode;
    public boolean verified;
    public VCProto$LanguageInfo[] languages;
    public VCProto$UserInfo userInfo;

    /**
     * Flags start false and nested messages null, which the write path treats as absent. languages
     * starts from VCProto$LanguageInfo.emptyArray(), and mergeFrom appends after whatever that
     * array holds.
     */
    public VCProto$MigrateResponse() {
        this.resultCode = 0;
        this.userInfo = null;
        this.componentInfo = null;
        this.forceUpdate = false;
        this.languages = VCProto$LanguageInfo.emptyArray();
        this.needMigrate = false;
        this.finished = false;
        this.verified = false;
        this.enabled = false;
        this.cachedSize = -1;
    }

    /**
     * resultCode is counted even when 0, and each boolean adds its size only when true. Field 17
     * needs a two-byte tag because 17*8=136 is above the 127 that fits in one varint byte;
     * computeBoolSize accounts for this.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        if (this.userInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
        }
        if (this.componentInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.componentInfo);
        }
        if (this.forceUpdate) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.forceUpdate);
        }
        if (this.languages != null && this.languages.length > 0) {
            for (int i = 0; i < this.languages.length; i++) {
                VCProto$LanguageInfo vCProto$LanguageInfo = this.languages[i];
                if (vCProto$LanguageInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, vCProto$LanguageInfo);
                }
            }
        }
        if (this.needMigrate) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(6, this.needMigrate);
        }
        if (this.finished) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(7, this.finished);
        }
        if (this.verified) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(11, this.verified);
        }
        return this.enabled ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(17, this.enabled) : computeSerializedSize;
    }

    /**
     * Reads until tag 0 or a false return from parseUnknownField. Tags 88 and 136 are fields 11
     * and 17 as varints (11*8=88, 17*8=136). readTag decodes 136 from two bytes but returns it as
     * a plain int for the comparison.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                // Reuses an existing userInfo, so a repeated field 2 merges into it instead of
                // replacing it.
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 26) {
                if (this.componentInfo == null) {
                    this.componentInfo = new VCProto$ComponentInfo();
                }
                codedInputByteBufferNano.readMessage(this.componentInfo);
            } else if (readTag == 32) {
                this.forceUpdate = codedInputByteBufferNano.readBool();
            } else if (readTag == 42) {
                // Sizes the new array from the run of consecutive tag-42 entries and appends after
                // the existing languages. With no existing entries and a run of 1, the loop body
                // is skipped and only the single read after it runs.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                int length = this.languages == null ? 0 : this.languages.length;
                VCProto$LanguageInfo[] newLanguages = new VCProto$LanguageInfo[length + repeatedFieldArrayLength];
                if (length != 0) {
                    System.arraycopy(this.languages, 0, newLanguages, 0, length);
                }
                // every element but the last is followed by the tag of the next one
                while (length < newLanguages.length - 1) {
                    newLanguages[length] = new VCProto$LanguageInfo();
                    codedInputByteBufferNano.readMessage(newLanguages[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // Reading the last element leaves the next tag unread for the outer loop.
                newLanguages[length] = new VCProto$LanguageInfo();
                codedInputByteBufferNano.readMessage(newLanguages[length]);
                this.languages = newLanguages;
            } else if (readTag == 48) {
                this.needMigrate = codedInputByteBufferNano.readBool();
            } else if (readTag == 56) {
                this.finished = codedInputByteBufferNano.readBool();
            } else if (readTag == 88) {
                this.verified = codedInputByteBufferNano.readBool();
            } else if (readTag == 136) {
                this.enabled = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Mirrors computeSerializedSize field by field. False flags and null nested messages produce
     * no bytes, so a default instance writes only field 1 with value 0.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        if (this.userInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, this.userInfo);
        }
        if (this.componentInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, this.componentInfo);
        }
        if (this.forceUpdate) {
            codedOutputByteBufferNano.writeBool(4, this.forceUpdate);
        }
        if (this.languages != null && this.languages.length > 0) {
            for (int i = 0; i < this.languages.length; i++) {
                VCProto$LanguageInfo vCProto$LanguageInfo = this.languages[i];
                if (vCProto$LanguageInfo != null) {
                    codedOutputByteBufferNano.writeMessage(5, vCProto$LanguageInfo);
                }
            }
        }
        if (this.needMigrate) {
            codedOutputByteBufferNano.writeBool(6, this.needMigrate);
        }
        if (this.finished) {
            codedOutputByteBufferNano.writeBool(7, this.finished);
        }
        if (this.verified) {
            codedOutputByteBufferNano.writeBool(11, this.verified);
        }
        if (this.enabled) {
            codedOutputByteBufferNano.writeBool(17, this.enabled);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
