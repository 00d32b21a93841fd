/*
 * Holds two strings, greetText and autoReplyText, and reads and writes them as protobuf fields 1
 * and 2 with the nano runtime. Both are always written, even when empty.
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

public final class VCProto$MsgJalriToInfo extends ParcelableMessageNano {
    public static volatile VCProto$MsgJalriToInfo[] defaultInstances;
    /**
     * Creator Android uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$MsgJalriToInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MsgJalriToInfo.class);
    public String autoReplyText;
    public String greetText;

    /**
     * Both strings start empty so the unconditional writes always have a value, and -1 marks the
     * size as not yet computed.
     */
    public VCProto$MsgJalriToInfo() {
        this.greetText = "";
        this.autoReplyText = "";
        this.cachedSize = -1;
    }

    /**
     * Sizes each field without an emptiness check, to match writeTo. Two empty strings cost 2
     * bytes each: one tag byte and one zero length byte.
     */
    @Override
    public final int computeSerializedSize() {
        return (super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.greetText)) + CodedOutputByteBufferNano.computeStringSize(2, this.autoReplyText);
    }

    /**
     * Tags 10 and 18 are fields 1 and 2 as length-delimited values. Other tags are skipped until
     * tag 0 appears or parseUnknownField returns false.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.greetText = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.autoReplyText = codedInputByteBufferNano.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.greetText);
        codedOutputByteBufferNano.writeString(2, this.autoReplyText);
        super.writeTo(codedOutputByteBufferNano);
    }
}
