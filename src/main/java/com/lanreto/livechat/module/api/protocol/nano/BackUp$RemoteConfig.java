/*
 * Nano protobuf message carrying a navigation URL, an events URL and a list of XmppMap entries,
 * also usable as a Parcelable through CREATOR. writeTo and computeSerializedSize walk the fields
 * in the same order and skip the same entries, so the size they report matches the bytes written.
 * mergeFrom reads tags until the input ends, appending repeated entries to any the message already
 * holds.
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
 * Nano protobuf message: naviUrl is field 1, repeated xmppMaps field 2, eventsUrl field 3.
 */
public final class BackUp$RemoteConfig extends ParcelableMessageNano {
    /**
     * Rebuilds the message from a Parcel through the protobuf nano Parcelable support.
     */
    public static final Parcelable.Creator<BackUp$RemoteConfig> CREATOR = new ParcelableMessageNanoCreator<>(BackUp$RemoteConfig.class);
    public String naviUrl;
    public BackUp$XmppMap[] xmppMaps;
    public String eventsUrl;

    public BackUp$RemoteConfig() {
        this.naviUrl = "";
        // Double-checked lazy init of one shared empty array, so new messages don't each allocate
        // their own. The array stays empty because mergeFrom replaces it instead of writing into
        // it.
        if (BackUp$XmppMap.cachedMaps == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (BackUp$XmppMap.cachedMaps == null) {
                    BackUp$XmppMap.cachedMaps = new BackUp$XmppMap[0];
                }
            }
        }
        this.xmppMaps = BackUp$XmppMap.cachedMaps;
        this.eventsUrl = "";
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Both strings are always counted, even when empty, unlike XmppMap.weight.
        int size = CodedOutputByteBufferNano.computeStringSize(1, this.naviUrl) + computeSerializedSize;
        if (this.xmppMaps != null && this.xmppMaps.length > 0) {
            for (int i = 0; i < this.xmppMaps.length; i++) {
                BackUp$XmppMap backUp$XmppMap = this.xmppMaps[i];
                // Null entries in xmppMaps are skipped both in sizing and in writing, keeping the two
                // consistent.
                if (backUp$XmppMap != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, backUp$XmppMap);
                }
            }
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.eventsUrl);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Each tag combines a field number and a wire type: 10, 18 and 26 are fields 1, 2 and
            // 3 with the length-delimited type.
            if (readTag == 10) {
                this.naviUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                // Counts how many field-2 entries follow in a row, starting with the one just
                // read, then grows the array to hold them after any existing entries. Two held
                // entries plus a run of three give five slots.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int length = this.xmppMaps == null ? 0 : this.xmppMaps.length;
                BackUp$XmppMap[] obj = new BackUp$XmppMap[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.xmppMaps, 0, obj, 0, length);
                }
                // After each entry except the last, the next tag is read, which must be another
                // 18. The tag after the last entry is left for the outer loop.
                while (length < obj.length - 1) {
                    obj[length] = new BackUp$XmppMap();
                    codedInputByteBufferNano.readMessage(obj[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                obj[length] = new BackUp$XmppMap();
                codedInputByteBufferNano.readMessage(obj[length]);
                this.xmppMaps = obj;
            } else if (readTag == 26) {
                this.eventsUrl = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.naviUrl);
        if (this.xmppMaps != null && this.xmppMaps.length > 0) {
            for (int i = 0; i < this.xmppMaps.length; i++) {
                BackUp$XmppMap backUp$XmppMap = this.xmppMaps[i];
                if (backUp$XmppMap != null) {
                    codedOutputByteBufferNano.writeMessage(2, backUp$XmppMap);
                }
            }
        }
        codedOutputByteBufferNano.writeString(3, this.eventsUrl);
        super.writeTo(codedOutputByteBufferNano);
    }
}
