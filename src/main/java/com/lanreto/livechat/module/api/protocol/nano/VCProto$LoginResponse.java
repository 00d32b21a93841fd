/*
 * Carries the server's reply to a login as a protobuf nano message that can also travel through an
 * Android Parcel. The constructor sets the defaults. computeSerializedSize predicts the encoded
 * length field by field, and writeTo emits the same fields in the same order under the same
 * conditions. mergeFrom reads tagged fields back into this instance in any order. Size and write
 * must stay in step, because the reported size becomes the length prefix when this message is
 * nested. Only the status code is always written; every other field is left out while it holds its
 * default.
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

public final class VCProto$LoginResponse extends ParcelableMessageNano {
    /**
     * Rebuilds instances of this class when they are read back from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$LoginResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LoginResponse.class);
    public boolean firstLogin;
    public boolean forceUpdate;
    public boolean guest;
    public int code;
    public VCProto$ComponentInfo componentInfo;
    public VCProto$LanguageInfo[] languages;
    public boolean locked;
    public String token;
    public VCProto$UserInfo userInfo;
    public VCProto$UserStatusInfo userStatus;
    public boolean verified;
    public int timeout;

    public VCProto$LoginResponse() {
        this.code = 0;
        this.userInfo = null;
        this.componentInfo = null;
        this.firstLogin = false;
        this.languages = VCProto$LanguageInfo.emptyArray();
        this.verified = false;
        this.locked = false;
        this.guest = false;
        this.token = "";
        this.timeout = 0;
        this.forceUpdate = false;
        this.userStatus = null;
        // A value of -1 marks the serialized size as not yet computed, so the first size request
        // runs computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Field 1 is counted unconditionally, so a code of 0 still takes bytes on the wire.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        int index;
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
        }

        if (this.componentInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.componentInfo);
        }

        if (this.firstLogin) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.firstLogin);
        }

        // Each non-null language becomes its own field-5 entry; null slots are skipped both here
        // and in writeTo, so size and output agree.
        if (this.languages != null && this.languages.length > 0) {
            for(index = 0; index < this.languages.length; ++index) {
                VCProto$LanguageInfo language = this.languages[index];
                if (language != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, language);
                }
            }
        }

        if (this.verified) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.verified);
        }

        if (this.locked) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.locked);
        }

        if (this.guest) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.guest);
        }

        // token must never be null, because equals is called on it here and in writeTo; an empty
        // token is not encoded.
        if (!this.token.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.token);
        }

        if (this.timeout != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.timeout);
        }

        if (this.forceUpdate) {
            size += CodedOutputByteBufferNano.computeBoolSize(20, this.forceUpdate);
        }

        if (this.userStatus != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, this.userStatus);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Each tag is the field number shifted left three bits plus the wire type. So 8 is field 1
        // as a varint, 18 is field 2 length-delimited, and 186 is field 23 length-delimited
        // (23*8+2).
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                // A tag of 0 means the input is exhausted, which ends the merge.
                case 0:
                    return this;
                case 8:
                    this.code = input.readInt32();
                    break;
                case 18:
                    // An existing nested message is reused, so a repeated occurrence of field 2
                    // merges into it instead of replacing it; fields 3 and 23 behave the same way.
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }

                    input.readMessage(this.userInfo);
                    break;
                case 26:
                    if (this.componentInfo == null) {
                        this.componentInfo = new VCProto$ComponentInfo();
                    }

                    input.readMessage(this.componentInfo);
                    break;
                case 32:
                    this.firstLogin = input.readBool();
                    break;
                case 42:
                    // Counts how many field-5 entries follow back to back without consuming them,
                    // so they can all be read in one pass into a grown array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    // New entries are appended after any languages already present. For example, 2
                    // existing plus 3 incoming gives a 5-slot array, and reading starts at index
                    // 2.
                    int index = this.languages == null ? 0 : this.languages.length;
                    VCProto$LanguageInfo[] newLanguages = new VCProto$LanguageInfo[arrayLength + index];
                    if (index != 0) {
                        System.arraycopy(this.languages, 0, newLanguages, 0, index);
                    }

                    // Every entry but the last is followed by readTag to step over the next
                    // repeated tag. The last one is not, so the outer loop reads whatever tag
                    // comes after the run.
                    for(; index < newLanguages.length - 1; ++index) {
                        newLanguages[index] = new VCProto$LanguageInfo();
                        input.readMessage(newLanguages[index]);
                        input.readTag();
                    }

                    newLanguages[index] = new VCProto$LanguageInfo();
                    input.readMessage(newLanguages[index]);
                    this.languages = newLanguages;
                    break;
                case 48:
                    this.verified = input.readBool();
                    break;
                case 56:
                    this.locked = input.readBool();
                    break;
                case 88:
                    this.guest = input.readBool();
                    break;
                case 98:
                    this.token = input.readString();
                    break;
                case 144:
                    this.timeout = input.readInt32();
                    break;
                case 160:
                    this.forceUpdate = input.readBool();
                    break;
                case 186:
                    if (this.userStatus == null) {
                        this.userStatus = new VCProto$UserStatusInfo();
                    }

                    input.readMessage(this.userStatus);
                    break;
                // Unknown fields are skipped; when parseUnknownField returns false (an end-group
                // tag), the merge stops.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending number order with the same conditions as
        // computeSerializedSize, so the bytes produced match the size it reported.
        output.writeInt32(1, this.code);
        if (this.userInfo != null) {
            output.writeMessage(2, this.userInfo);
        }

        if (this.componentInfo != null) {
            output.writeMessage(3, this.componentInfo);
        }

        if (this.firstLogin) {
            output.writeBool(4, this.firstLogin);
        }

        if (this.languages != null && this.languages.length > 0) {
            for(int index = 0; index < this.languages.length; ++index) {
                VCProto$LanguageInfo language = this.languages[index];
                if (language != null) {
                    output.writeMessage(5, language);
                }
            }
        }

        if (this.verified) {
            output.writeBool(6, this.verified);
        }

        if (this.locked) {
            output.writeBool(7, this.locked);
        }

        if (this.guest) {
            output.writeBool(11, this.guest);
        }

        if (!this.token.equals("")) {
            output.writeString(12, this.token);
        }

        if (this.timeout != 0) {
            output.writeInt32(18, this.timeout);
        }

        if (this.forceUpdate) {
            output.writeBool(20, this.forceUpdate);
        }

        if (this.userStatus != null) {
            output.writeMessage(23, this.userStatus);
        }

        // Base-class output is appended last, just as its size was added first in
        // computeSerializedSize.
        super.writeTo(output);
    }
}
