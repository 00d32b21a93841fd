/*
 * Serializes two int paging values, stored as fields 4 and 6. Each is written only when non-zero,
 * so a default instance encodes to zero bytes. mergeFrom reads them back by those field numbers.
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

public final class VCProto$UserLanguagePageConfig extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$UserLanguagePageConfig> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UserLanguagePageConfig.class);
    public int pageIndex = 0;
    public int pageCount = 0;

    public VCProto$UserLanguagePageConfig() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int pageIndex = this.pageIndex;
        // Field 4 adds its tag byte and varint only when non-zero: pageIndex 3 costs two bytes,
        // while -1 costs eleven because of int32 sign extension.
        if (pageIndex != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, pageIndex);
        }
        int pageCount = this.pageCount;
        return pageCount != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(6, pageCount) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 32 is field 4 and 48 is field 6, both varint (n<<3|0); fields 1 to 3 and 5 are not
            // defined here and are skipped as unknown.
            if (readTag == 32) {
                this.pageIndex = codedInputByteBufferNano.readInt32();
            } else if (readTag == 48) {
                this.pageCount = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int pageIndex = this.pageIndex;
        // Zero is skipped on write for the same reason it is skipped in the size, so a reader that
        // finds no field keeps 0.
        if (pageIndex != 0) {
            codedOutputByteBufferNano.writeInt32(4, pageIndex);
        }
        int pageCount = this.pageCount;
        if (pageCount != 0) {
            codedOutputByteBufferNano.writeInt32(6, pageCount);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
