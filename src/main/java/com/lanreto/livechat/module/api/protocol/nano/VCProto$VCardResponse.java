/*
 * A protobuf nano message pairing an int code in field 1 with an optional nested card message in
 * field 2. The code is always sized and written, and the card is written only when non-null.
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

public final class VCProto$VCardResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$VCardResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$VCardResponse.class);
    /**
     * Always written even when 0, so the smallest encoding is two bytes: tag 8 and the varint 0.
     */
    public int code = 0;
    public VCProto$VCard vcard = null;

    public VCProto$VCardResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The base size plus field 1 is counted unconditionally, matching writeTo.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.vcard != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.vcard);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.code = input.readInt32();
                    break;
                case 18:
                    // The card is created on first sight and reused afterwards, so a second tag 18
                    // merges into the same card.
                    if (this.vcard == null) {
                        this.vcard = new VCProto$VCard();
                    }
                    input.readMessage(this.vcard);
                    break;
                default:
                    // Unknown fields are skipped. A false result stops parsing with the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The code is written first, then the card if present, then any base-class output.
        output.writeInt32(1, this.code);
        if (this.vcard != null) {
            output.writeMessage(2, this.vcard);
        }
        super.writeTo(output);
    }
}
