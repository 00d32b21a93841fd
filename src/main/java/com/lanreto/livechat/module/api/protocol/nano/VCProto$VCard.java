/*
 * A protobuf nano message made of many optional strings and ints, a repeated string list, and two
 * repeated lists of nested video entries. computeSerializedSize and writeTo walk the fields 1
 * through 17 in the same order with the same emptiness tests, so the cached size agrees with the
 * written bytes. mergeFrom dispatches on each tag. For the three repeated fields it grows the
 * existing array by the number of consecutive matching entries and appends to it, while scalar
 * fields are overwritten by the last value read.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Profile card message with string, int and repeated fields 1 to 17. Strings default to "" and
 * arrays default to empty, so the serialize paths can call equals without a null check on the
 * strings.
 */
public final class VCProto$VCard extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$VCard> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$VCard.class);
    /**
     * The string fields are assigned in the constructor or at declaration. They must not be set to
     * null, since every output path calls equals on them.
     */
    public String address;
    public String company;
    public String email;
    public int gender;
    public String intro;
    /**
     * photos and videos share the element type but use separate field numbers, 10 and 11, so they
     * stay distinct on the wire.
     */
    public VCProto$VideoInfo[] photos;
    public String remark;
    public String[] tags;
    public String title;
    public String userId;
    public VCProto$VideoInfo[] videos;
    public String website;
    public String nickname;
    public String avatarUrl = "";
    public int avatarType = 0;
    public String birthday = "";
    public String countryCode = "";

    public VCProto$VCard() {
        this.userId = "";
        this.nickname = "";
        this.gender = 0;
        this.email = "";
        this.company = "";
        this.title = "";
        this.website = "";
        this.address = "";
        // Starting with an empty array rather than null lets mergeFrom append to it directly.
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        // Lazily create the shared empty array
        if (VCProto$VideoInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second check inside the lock makes sure only one thread creates the array
                // when two threads race past the first check.
                if (VCProto$VideoInfo._emptyArray == null) {
                    VCProto$VideoInfo._emptyArray = new VCProto$VideoInfo[0];
                }
            }
        }
        // photos reads the shared field directly after initializing it, while videos gets its
        // array through emptyArray().
        this.photos = VCProto$VideoInfo._emptyArray;
        this.videos = VCProto$VideoInfo.emptyArray();
        this.intro = "";
        this.remark = "";
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty string is treated as unset and costs nothing; each other string adds its tag,
        // length varint and bytes.
        if (!this.userId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userId);
        }
        if (!this.nickname.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname);
        }
        if (this.gender != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.gender);
        }
        if (!this.email.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.email);
        }
        if (!this.company.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.company);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.title);
        }
        if (!this.website.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.website);
        }
        if (!this.address.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.address);
        }
        // Repeated strings are sized without tags first, then one byte per non-null entry is added
        // for the tag. Tag 74 (field 9, wire type 2) fits in a single varint byte.
        if (this.tags != null && this.tags.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (String tag : this.tags) {
                if (tag != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                }
            }
            // Worked example: for tags {"ab", null, "c"}, dataCount is 2 and dataSize is
            // (1+2)+(1+1) = 5. That adds 7 bytes, matching what writeTo emits for the two non-null
            // strings.
            size = (size + dataSize) + (dataCount * 1);
        }
        // Null elements in photos and videos are skipped, as writeTo skips them.
        if (this.photos != null && this.photos.length > 0) {
            for (int i = 0; i < this.photos.length; i++) {
                VCProto$VideoInfo element = this.photos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        if (this.videos != null && this.videos.length > 0) {
            for (int i = 0; i < this.videos.length; i++) {
                VCProto$VideoInfo element = this.videos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                }
            }
        }
        if (!this.intro.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.intro);
        }
        if (!this.remark.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.remark);
        }
        if (!this.avatarUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.avatarUrl);
        }
        if (this.avatarType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, this.avatarType);
        }
        if (!this.birthday.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.birthday);
        }
        if (!this.countryCode.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.countryCode);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            VCProto$VideoInfo[] newArray;
            int i;
            // Tags are the field number times 8 plus the wire type: 10 is field 1 as a string, 24
            // is field 3 as a varint, 74 is the repeated field 9.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.userId = input.readString();
                    break;
                case 18:
                    this.nickname = input.readString();
                    break;
                case 24:
                    this.gender = input.readInt32();
                    break;
                case 34:
                    this.email = input.readString();
                    break;
                case 42:
                    this.company = input.readString();
                    break;
                case 50:
                    this.title = input.readString();
                    break;
                case 58:
                    this.website = input.readString();
                    break;
                case 66:
                    this.address = input.readString();
                    break;
                case 74:
                    // Counts the run of consecutive tag-74 entries without consuming it, so the
                    // array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    String[] elementA = this.tags == null ? null : this.tags;
                    if (elementA == null) {
                        i = 0;
                    } else {
                        i = elementA.length;
                    }
                    // Worked example: with 1 existing tag and a run of 3, the new array has length
                    // 4 and reading starts at index 1. Indexes 1 and 2 are each followed by a
                    // readTag that eats the next tag 74, and index 3 is read last.
                    String[] newArray2 = new String[(i + arrayLength)];
                    if (elementA != null) {
                        System.arraycopy(elementA, 0, newArray2, 0, elementA.length);
                    }
                    while (i < newArray2.length - 1) {
                        newArray2[i] = input.readString();
                        input.readTag();
                        i++;
                    }
                    // The final string is read without consuming the following tag, so the outer
                    // loop sees the next field's tag.
                    newArray2[i] = input.readString();
                    this.tags = newArray2;
                    break;
                case 82:
                    // The same append pattern as for tags, but each slot gets a fresh nested
                    // message before readMessage fills it.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    VCProto$VideoInfo[] elementA2 = this.photos == null ? null : this.photos;
                    if (elementA2 == null) {
                        i = 0;
                    } else {
                        i = elementA2.length;
                    }
                    newArray = new VCProto$VideoInfo[(i + arrayLength)];
                    if (elementA2 != null) {
                        System.arraycopy(elementA2, 0, newArray, 0, elementA2.length);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new VCProto$VideoInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new VCProto$VideoInfo();
                    input.readMessage(newArray[i]);
                    this.photos = newArray;
                    break;
                case 90:
                    // videos uses tag 90 (field 11) and its own existing array, so photos and
                    // videos never mix.
                    arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                    VCProto$VideoInfo[] elementA3 = this.videos == null ? null : this.videos;
                    if (elementA3 == null) {
                        i = 0;
                    } else {
                        i = elementA3.length;
                    }
                    newArray = new VCProto$VideoInfo[(i + arrayLength)];
                    if (elementA3 != null) {
                        System.arraycopy(elementA3, 0, newArray, 0, elementA3.length);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new VCProto$VideoInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new VCProto$VideoInfo();
                    input.readMessage(newArray[i]);
                    this.videos = newArray;
                    break;
                case 98:
                    this.intro = input.readString();
                    break;
                case 106:
                    this.remark = input.readString();
                    break;
                case 114: {
                    this.avatarUrl = input.readString();
                    break;
                }
                case 120: {
                    this.avatarType = input.readInt32();
                    break;
                }
                // Fields 16 and above need two-byte tags, for example 130 = 16*8 + 2. The tag
                // encoding is handled inside the library calls.
                case 130: {
                    this.birthday = input.readString();
                    break;
                }
                case 138: {
                    this.countryCode = input.readString();
                    break;
                }
                default:
                    // Unknown tags are skipped. A false result stops parsing with the fields read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each field is written under the same condition used when computing the size, in
        // ascending field-number order.
        if (!this.userId.equals("")) {
            output.writeString(1, this.userId);
        }
        if (!this.nickname.equals("")) {
            output.writeString(2, this.nickname);
        }
        if (this.gender != 0) {
            output.writeInt32(3, this.gender);
        }
        if (!this.email.equals("")) {
            output.writeString(4, this.email);
        }
        if (!this.company.equals("")) {
            output.writeString(5, this.company);
        }
        if (!this.title.equals("")) {
            output.writeString(6, this.title);
        }
        if (!this.website.equals("")) {
            output.writeString(7, this.website);
        }
        if (!this.address.equals("")) {
            output.writeString(8, this.address);
        }
        // Each non-null string is written as its own field-9 entry, one tag per element, matching
        // the one byte per entry counted in the size.
        if (this.tags != null && this.tags.length > 0) {
            for (String str : this.tags) {
                if (str != null) {
                    output.writeString(9, str);
                }
            }
        }
        if (this.photos != null && this.photos.length > 0) {
            for (int i = 0; i < this.photos.length; i++) {
                VCProto$VideoInfo element = this.photos[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        if (this.videos != null && this.videos.length > 0) {
            for (int i = 0; i < this.videos.length; i++) {
                VCProto$VideoInfo element = this.videos[i];
                if (element != null) {
                    output.writeMessage(11, element);
                }
            }
        }
        if (!this.intro.equals("")) {
            output.writeString(12, this.intro);
        }
        if (!this.remark.equals("")) {
            output.writeString(13, this.remark);
        }
        if (!this.avatarUrl.equals("")) {
            output.writeString(14, this.avatarUrl);
        }
        if (this.avatarType != 0) {
            output.writeInt32(15, this.avatarType);
        }
        if (!this.birthday.equals("")) {
            output.writeString(16, this.birthday);
        }
        if (!this.countryCode.equals("")) {
            output.writeString(17, this.countryCode);
        }
        // The base class output is written last, after all known fields.
        super.writeTo(output);
    }
}
