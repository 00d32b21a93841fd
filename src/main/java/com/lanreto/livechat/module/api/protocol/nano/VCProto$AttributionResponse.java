/*
 * Wraps a single int32 result from an attribution call as a protobuf nano message that can also
 * travel in an Android Parcel; the result is always written as field 1, even when 0, and read back
 * from tag 8.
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

/**
 * @brief 归因响应
 */
public final class VCProto$AttributionResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AttributionResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AttributionResponse.class);
    public int result;

    public VCProto$AttributionResponse() {
        super();
        this.result = 0;
        // -1 marks the cached size as unknown until computeSerializedSize runs.
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Always at least 2 bytes, one tag byte plus the varint: result 1 gives 2 bytes and result
        // 300 gives 3.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.result);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.result = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.result);
        super.writeTo(codedOutputByteBufferNano);
    }
}
