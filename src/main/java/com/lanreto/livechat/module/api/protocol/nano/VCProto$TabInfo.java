/*
 * Pairs a tab name with a tab URL in a protocol buffer message that can also be put in an Android
 * Parcel. Both strings are sized and written on every call, so even empty values take two bytes
 * each on the wire. mergeFrom reads until the input ends, and a field that is not present keeps
 * its current value.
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

public final class VCProto$TabInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$TabInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$TabInfo.class);
    public static volatile VCProto$TabInfo[] _emptyArray;
    public String tabName;
    public String tabUrl;

    public VCProto$TabInfo() {
        this.tabName = "";
        this.tabUrl = "";
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Example: the name "Home" and an empty URL give (1+1+4) + (1+1+0) = 8 bytes above the
        // base size.
        return (super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.tabName)) + CodedOutputByteBufferNano.computeStringSize(2, this.tabUrl);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 10 is field 1 and 18 is field 2, both length-delimited; 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.tabName = input.readString();
                    continue;
                case 18:
                    this.tabUrl = input.readString();
                    continue;
                default:
                    // Unknown tags are skipped; a false result returns early.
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
        output.writeString(1, this.tabName);
        output.writeString(2, this.tabUrl);
        // Base-class content is written after both strings, matching the size computation.
        super.writeTo(output);
    }
}
