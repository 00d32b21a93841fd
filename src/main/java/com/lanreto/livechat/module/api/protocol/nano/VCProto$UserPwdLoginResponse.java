/*
 * A protobuf nano message holding an int result code, three optional nested messages, a repeated
 * list of language entries, several booleans, a text message and a second int. It converts these
 * fields to and from protobuf wire bytes. computeSerializedSize predicts the byte count, writeTo
 * emits the fields in ascending field-number order, and mergeFrom reads tags until the input ends.
 * The two output methods use the same skip-if-default tests and field numbers, so the predicted
 * size matches what is written. Any change to one of them must be mirrored in the other.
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

public final class VCProto$UserPwdLoginResponse extends ParcelableMessageNano {
    /**
     * Lets the message travel through an Android Parcel; the creator rebuilds instances of this
     * class from the stored bytes.
     */
    public static final Parcelable.Creator<VCProto$UserPwdLoginResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserPwdLoginResponse.class);
    /**
     * Field 1 is written even when it is 0. Even at 0 it costs two bytes: the one-byte tag 8 plus
     * a one-byte varint.
     */
    public int code = 0;
    public VCProto$UserInfo userInfo = null;
    public VCProto$ComponentInfo componentInfo = null;
    public boolean isSight = false;
    /**
     * Repeated field 5. mergeFrom appends to this array instead of replacing it, so parsing twice
     * into one object accumulates entries.
     */
    public VCProto$LanguageInfo[] languages = VCProto$LanguageInfo.emptyArray();
    public boolean flagK = false;
    public boolean flagL = false;
    public boolean flagM = false;
    /**
     * Must stay non-null, because both output methods call equals on it and would throw otherwise.
     */
    public String message = "";
    public int extraCode = 0;
    public boolean isShowVip = false;
    public VCProto$UserStatusInfo userStatus = null;

    public VCProto$UserPwdLoginResponse() {
        // -1 marks the size as not yet computed, so the library calls computeSerializedSize before
        // relying on it.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The base-class size comes first, then field 1, which is counted unconditionally to match
        // writeTo.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.userInfo);
        }
        if (this.componentInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.componentInfo);
        }
        if (this.isSight) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.isSight);
        }
        // Null slots are skipped here and in writeTo alike. An array such as {a, null, b} is
        // therefore sized and written as two entries.
        if (this.languages != null && this.languages.length > 0) {
            for (int i = 0; i < this.languages.length; i++) {
                VCProto$LanguageInfo element = this.languages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.flagK) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.flagK);
        }
        if (this.flagL) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.flagL);
        }
        if (this.flagM) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.flagM);
        }
        if (!this.message.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.message);
        }
        if (this.extraCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(18, this.extraCode);
        }
        if (this.isShowVip) {
            size += CodedOutputByteBufferNano.computeBoolSize(20, this.isShowVip);
        }
        if (this.userStatus != null) {
            // Returning early here gives the same total as adding the nested size and then
            // returning.
            return size + CodedOutputByteBufferNano.computeMessageSize(24, this.userStatus);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            VCProto$LanguageInfo[] newArray;
            int i;
            // Each tag is the field number times 8 plus the wire type. For example, 194 = 24*8 + 2
            // is the length-delimited field 24, and 144 = 18*8 + 0 is the varint field 18.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 is returned at the end of input, and parsing ends with the fields read so
                // far.
                case 0:
                    return this;
                case 8:
                    this.code = input.readInt32();
                    break;
                case 18:
                    // An existing nested object is reused, so a second occurrence of field 2
                    // merges into it rather than replacing it.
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
                    this.isSight = input.readBool();
                    break;
                case 42:
                    // Counts how many consecutive entries with tag 42 follow, without consuming
                    // them, so the array can be grown once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    VCProto$LanguageInfo[] elementA = this.languages == null ? null : this.languages;
                    if (elementA == null) {
                        i = 0;
                    } else {
                        i = elementA.length;
                    }
                    // Worked example: with 2 existing languages and 3 incoming, the new array has
                    // length 5 and filling starts at index 2.
                    newArray = new VCProto$LanguageInfo[(i + arrayLength)];
                    if (elementA != null) {
                        System.arraycopy(elementA, 0, newArray, 0, elementA.length);
                    }
                    // Every element except the last is followed by a readTag call that consumes
                    // the next repeated tag 42 before reading again.
                    while (i < newArray.length - 1) {
                        newArray[i] = new VCProto$LanguageInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last element is read without consuming the following tag, which leaves
                    // the next field's tag for the outer readTag.
                    newArray[i] = new VCProto$LanguageInfo();
                    input.readMessage(newArray[i]);
                    this.languages = newArray;
                    break;
                case 48:
                    this.flagK = input.readBool();
                    break;
                case 56:
                    this.flagL = input.readBool();
                    break;
                case 88:
                    this.flagM = input.readBool();
                    break;
                case 98:
                    this.message = input.readString();
                    break;
                case 144:
                    this.extraCode = input.readInt32();
                    break;
                case 160:
                    this.isShowVip = input.readBool();
                    break;
                case 194:
                    if (this.userStatus == null) {
                        this.userStatus = new VCProto$UserStatusInfo();
                    }
                    input.readMessage(this.userStatus);
                    break;
                default:
                    // Unknown fields are skipped and parsing continues. A false result, from a tag
                    // that ends the message, stops parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, using the same conditions as
        // computeSerializedSize.
        output.writeInt32(1, this.code);
        if (this.userInfo != null) {
            output.writeMessage(2, this.userInfo);
        }
        if (this.componentInfo != null) {
            output.writeMessage(3, this.componentInfo);
        }
        if (this.isSight) {
            output.writeBool(4, this.isSight);
        }
        if (this.languages != null && this.languages.length > 0) {
            for (int i = 0; i < this.languages.length; i++) {
                VCProto$LanguageInfo element = this.languages[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.flagK) {
            output.writeBool(6, this.flagK);
        }
        if (this.flagL) {
            output.writeBool(7, this.flagL);
        }
        if (this.flagM) {
            output.writeBool(11, this.flagM);
        }
        if (!this.message.equals("")) {
            output.writeString(12, this.message);
        }
        if (this.extraCode != 0) {
            output.writeInt32(18, this.extraCode);
        }
        if (this.isShowVip) {
            output.writeBool(20, this.isShowVip);
        }
        if (this.userStatus != null) {
            output.writeMessage(24, this.userStatus);
        }
        // Whatever the base class writes goes last, matching the base size counted first in
        // computeSerializedSize.
        super.writeTo(output);
    }
}
