/*
 * Nano protobuf message holding one key/value string pair and an integer weight, the element type
 * of RemoteConfig's xmppMaps list. key and value are always serialised, even when empty, while
 * weight is left out when it is 0. computeSerializedSize and writeTo follow the same rule, so the
 * size they report agrees with the bytes written.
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

public final class BackUp$XmppMap extends ParcelableMessageNano {
    /**
     * Shared empty array used as the default for RemoteConfig.xmppMaps; volatile for the
     * double-checked init.
     */
    public static volatile BackUp$XmppMap[] cachedMaps;
    /**
     * Rebuilds a message from a Parcel through the protobuf nano Parcelable support.
     */
    public static final Parcelable.Creator<BackUp$XmppMap> CREATOR = new ParcelableMessageNanoCreator<>(BackUp$XmppMap.class);
    public int weight;
    public String key;
    public String value;

    public BackUp$XmppMap() {
        this.key = "";
        this.value = "";
        this.weight = 0;
        // -1 means the serialized size has not been computed yet.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.key) + CodedOutputByteBufferNano.computeStringSize(2, this.value);
        // weight is optional on the wire: 0 is neither counted nor written, so a decoded message
        // missing field 3 reads back as 0.
        return this.weight != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.weight) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.key = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.value = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                this.weight = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.key);
        codedOutputByteBufferNano.writeString(2, this.value);
        // A negative weight is written as a ten-byte varint, the usual int32 encoding.
        if (this.weight != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.weight);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
