/*
 * Holds a version code and name, download URL, description, checksum, file size, a force flag and
 * an update type as a protocol buffer message that Android can also carry in a Parcel.
 * computeSerializedSize and writeTo must agree field for field, because the output buffer is sized
 * from the first and then filled by the second. mergeFrom reads tagged fields in any order until
 * the input ends and overwrites only the fields it finds.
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

public final class VCProto$SelfUpdate extends ParcelableMessageNano {
    /**
     * Creator built from the class object, so Android can rebuild instances of this message from a
     * Parcel.
     */
    public static final Parcelable.Creator<VCProto$SelfUpdate> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$SelfUpdate.class);
    public String checksum;
    public String description;
    public String downloadUrl;
    public int fileSize;
    public boolean forceUpdate;
    public int updateType;
    public int versionCode;
    public String versionName;

    public VCProto$SelfUpdate() {
        this.versionCode = 0;
        this.versionName = "";
        this.downloadUrl = "";
        this.description = "";
        this.checksum = "";
        this.fileSize = 0;
        this.forceUpdate = false;
        this.updateType = 0;
        // -1 means no size is cached yet, so getCachedSize computes the size instead of trusting a
        // stale value.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Fields 1 to 6 are counted even at their defaults, matching writeTo. For a fresh
        // instance, versionCode 0 costs 2 bytes (tag plus one varint byte), each of the four empty
        // strings costs 2 bytes (tag plus a zero length), and fileSize costs 2, so 12 bytes are
        // added to the base size.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.versionCode);
        // A negative fileSize is still encoded as an int32, which takes ten varint bytes plus its
        // tag byte.
        size = ((((size + CodedOutputByteBufferNano.computeStringSize(2, this.versionName)) + CodedOutputByteBufferNano.computeStringSize(3, this.downloadUrl)) + CodedOutputByteBufferNano.computeStringSize(4, this.description)) + CodedOutputByteBufferNano.computeStringSize(5, this.checksum)) + CodedOutputByteBufferNano.computeInt32Size(6, this.fileSize);
        // forceUpdate and updateType are counted only when they are not at their defaults, under
        // the same tests writeTo uses to emit them; if one side changed alone, the buffer would be
        // sized wrong.
        if (this.forceUpdate) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.forceUpdate);
        }
        return this.updateType != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(8, this.updateType) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as (field << 3) | type, so 8 is field
            // 1 as a varint and 18 is field 2 length-delimited; readTag gives 0 at the end of
            // input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // Fields absent from the input keep their current value, so merging into a
                    // used instance mixes old and new data.
                    this.versionCode = input.readInt32();
                    continue;
                case 18:
                    this.versionName = input.readString();
                    continue;
                case 26:
                    this.downloadUrl = input.readString();
                    continue;
                case 34:
                    this.description = input.readString();
                    continue;
                case 42:
                    this.checksum = input.readString();
                    continue;
                case 48:
                    this.fileSize = input.readInt32();
                    continue;
                case 56:
                    this.forceUpdate = input.readBool();
                    continue;
                case 64:
                    this.updateType = input.readInt32();
                    continue;
                default:
                    // Unknown tags are skipped, so messages with extra fields still parse; a false
                    // return stops reading and keeps what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields go out in ascending field number, and fields 1 to 6 are written unconditionally,
        // so even a zero version code or empty strings appear on the wire.
        output.writeInt32(1, this.versionCode);
        output.writeString(2, this.versionName);
        output.writeString(3, this.downloadUrl);
        output.writeString(4, this.description);
        output.writeString(5, this.checksum);
        output.writeInt32(6, this.fileSize);
        // A false flag is left out; readers then see the default false, so the value comes out the
        // same either way.
        if (this.forceUpdate) {
            output.writeBool(7, this.forceUpdate);
        }
        if (this.updateType != 0) {
            output.writeInt32(8, this.updateType);
        }
        // Base-class content is written after this message's own fields; its size is counted
        // through the super call in computeSerializedSize.
        super.writeTo(output);
    }
}
