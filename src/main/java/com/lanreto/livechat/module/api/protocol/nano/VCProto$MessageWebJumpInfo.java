/*
 * Holds seven strings (jump URL, title, image URL, description, package name, scheme URL and
 * button text) plus an integer jumpType, and serializes them with the protobuf nano runtime. Every
 * field is optional on the wire: writeTo and computeSerializedSize both leave out empty strings
 * and a zero jumpType, and mergeFrom restores fields by tag. The size method must stay in step
 * with writeTo because the output buffer is sized from its result.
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

public final class VCProto$MessageWebJumpInfo extends ParcelableMessageNano {
    /**
     * Creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$MessageWebJumpInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MessageWebJumpInfo.class);
    public String buttonText;
    public String desc;
    public String imageUrl;
    public String jumpUrl;
    public int jumpType;
    public String packageName;
    public String schemeUrl;
    public String title;

    /**
     * All strings start empty and jumpType starts at 0, the values the write path treats as
     * absent. A cachedSize of -1 means no size has been computed yet.
     */
    public VCProto$MessageWebJumpInfo() {
        this.jumpUrl = "";
        this.title = "";
        this.imageUrl = "";
        this.desc = "";
        this.packageName = "";
        this.schemeUrl = "";
        this.buttonText = "";
        this.jumpType = 0;
        this.cachedSize = -1;
    }

    /**
     * Adds a string's size only when it is not empty, and each string must be non-null since
     * equals is called on it. The final conditional adds field 8 only when jumpType is nonzero,
     * matching writeTo.
     */
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (!this.jumpUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.jumpUrl);
        }
        if (!this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.imageUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.imageUrl);
        }
        if (!this.desc.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.desc);
        }
        if (!this.packageName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.packageName);
        }
        if (!this.schemeUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.schemeUrl);
        }
        if (!this.buttonText.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.buttonText);
        }
        return this.jumpType != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(8, this.jumpType) : computeSerializedSize;
    }

    /**
     * Tags 10 through 58 in steps of 8 are fields 1 to 7 as length-delimited strings, and 64 is
     * field 8 as a varint (8*8+0). A later occurrence of the same tag overwrites the earlier
     * value. Reading ends at tag 0 or when parseUnknownField returns false.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.jumpUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.title = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.imageUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 34) {
                this.desc = codedInputByteBufferNano.readString();
            } else if (readTag == 42) {
                this.packageName = codedInputByteBufferNano.readString();
            } else if (readTag == 50) {
                this.schemeUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 58) {
                this.buttonText = codedInputByteBufferNano.readString();
            } else if (readTag == 64) {
                this.jumpType = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    /**
     * Writes fields in number order, skipping defaults under the same tests as
     * computeSerializedSize, so an all-default instance adds no bytes of its own.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!this.jumpUrl.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.jumpUrl);
        }
        if (!this.title.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.title);
        }
        if (!this.imageUrl.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.imageUrl);
        }
        if (!this.desc.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.desc);
        }
        if (!this.packageName.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.packageName);
        }
        if (!this.schemeUrl.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.schemeUrl);
        }
        if (!this.buttonText.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.buttonText);
        }
        if (this.jumpType != 0) {
            codedOutputByteBufferNano.writeInt32(8, this.jumpType);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
