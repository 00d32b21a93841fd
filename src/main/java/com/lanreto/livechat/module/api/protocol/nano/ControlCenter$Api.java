/*
 * Carries one key/value string pair as a protobuf message that can also travel through an Android
 * Parcel; writeTo emits fields 1 and 2 in order, and computeSerializedSize must count exactly
 * those bytes.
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

public final class ControlCenter$Api extends ParcelableMessageNano {
    /**
     * Android finds a class's Parcel factory only through a public static field named CREATOR.
     */
    public static final Parcelable.Creator<ControlCenter$Api> CREATOR = new ParcelableMessageNanoCreator<ControlCenter$Api>(ControlCenter$Api.class);
    // Shared empty array, created lazily by the classes that hold repeated Api fields
    public static volatile ControlCenter$Api[] emptyArray;
    public String key = "";
    public String value = "";

    public ControlCenter$Api() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Both strings are counted even when empty: an empty key still takes 2 bytes (one tag byte
        // and one zero length byte), because writeTo writes it unconditionally too.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.key);
        return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.value);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 and 18 are field numbers 1 and 2 shifted left three bits with wire type 2
            // (length-delimited); if a field appears twice, the later value replaces the earlier
            // one.
            if (tag == 10) {
                this.key = input.readString();
            } else if (tag == 18) {
                this.value = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.key);
        output.writeString(2, this.value);
        super.writeTo(output);
    }
}
