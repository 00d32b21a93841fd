/*
 * Describes one entry made of five strings (id, title, url, iconUrl and type) as a protobuf nano
 * message usable through Android Parcels. The first three are always encoded, even when empty.
 * iconUrl and type are left out unless non-empty. computeSerializedSize and writeTo apply these
 * rules in the same order, and mergeFrom reads all five back from tags 10 through 42.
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

public final class VCProto$MainEntryInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$MainEntryInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MainEntryInfo.class);
    public String iconUrl;
    public String id;
    public String title;
    public String type;
    public String url;

    public VCProto$MainEntryInfo() {
        // All strings start empty rather than null. None may be null, since each one is either
        // written directly or compared with equals.
        this.id = "";
        this.title = "";
        this.url = "";
        this.iconUrl = "";
        this.type = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Fields 1 to 3 are counted unconditionally, so an empty id still costs a tag and a length
        // prefix.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
        if (!this.iconUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl);
        }

        if (!this.type.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.type);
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

            // Each tag is the field number times 8 plus 2, the length-delimited wire type, so 10,
            // 18, 26, 34 and 42 map to fields 1 through 5.
            if (tag == 10) {
                this.id = input.readString();
            } else if (tag == 18) {
                this.title = input.readString();
            } else if (tag == 26) {
                this.url = input.readString();
            } else if (tag == 34) {
                this.iconUrl = input.readString();
            } else if (tag == 42) {
                this.type = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Unconditional writes here correspond to the unconditional size terms, which keeps the
        // output length equal to the computed size.
        output.writeString(1, this.id);
        output.writeString(2, this.title);
        output.writeString(3, this.url);
        if (!this.iconUrl.equals("")) {
            output.writeString(4, this.iconUrl);
        }

        if (!this.type.equals("")) {
            output.writeString(5, this.type);
        }

        super.writeTo(output);
    }
}
