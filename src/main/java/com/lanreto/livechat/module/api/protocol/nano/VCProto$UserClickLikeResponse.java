/*
 * Serializes a reply holding an int result code and two boolean flags. resultCode is always
 * written; liked and rewarded are written only when true. mergeFrom restores them by field number,
 * so a flag absent from the wire stays false.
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

public final class VCProto$UserClickLikeResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$UserClickLikeResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserClickLikeResponse.class);
    public int resultCode = 0;
    public boolean liked = false;
    public boolean rewarded = false;

    public VCProto$UserClickLikeResponse() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // resultCode is counted even at 0, which costs two bytes (tag and varint). A negative code
        // is sign-extended by int32 encoding and costs ten varint bytes plus the tag.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        boolean liked = this.liked;
        if (liked) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(2, liked);
        }
        boolean rewarded = this.rewarded;
        // Each true flag adds two bytes, one for the tag and one for the bool varint, so a reply
        // with code 0 and both flags set totals six bytes.
        return rewarded ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, rewarded) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type (n<<3|0).
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.liked = codedInputByteBufferNano.readBool();
            } else if (readTag == 24) {
                this.rewarded = codedInputByteBufferNano.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // writeTo mirrors computeSerializedSize exactly, so the bytes written match the size the
        // library allotted.
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        boolean liked = this.liked;
        if (liked) {
            codedOutputByteBufferNano.writeBool(2, liked);
        }
        boolean rewarded = this.rewarded;
        if (rewarded) {
            codedOutputByteBufferNano.writeBool(3, rewarded);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
