/*
 * Carries auto-report settings as a protobuf nano message that can also travel in an Android
 * Parcel: an enabled flag plus three int32 values named interval, quality and firstFrame. The flag
 * is always written as field 1, while each integer is written as fields 2 to 4 only when nonzero.
 * computeSerializedSize and writeTo apply the same rule, so the cached size agrees with the bytes
 * written. mergeFrom reads all four as varints from tags 8, 16, 24 and 32.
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
 * @brief 自动上报
 */
public final class VCProto$AutoReport extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AutoReport> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AutoReport.class);
    public boolean enabled;
    public int interval;
    public int quality;
    public int firstFrame;

    public VCProto$AutoReport() {
        super();
        this.enabled = false;
        this.interval = 0;
        this.quality = 0;
        this.firstFrame = 0;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // The flag always costs 2 bytes. Example: enabled, interval 30, quality 0 and firstFrame 5
        // give 2+2+0+2=6 bytes.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        int interval = this.interval;
        if (interval != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, interval);
        }
        int quality = this.quality;
        if (quality != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, quality);
        }
        int firstFrame = this.firstFrame;
        return firstFrame != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, firstFrame) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // Each tag is field number*8 with varint wire type 0.
            if (readTag == 8) {
                this.enabled = codedInputByteBufferNano.readBool();
            } else if (readTag == 16) {
                this.interval = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                this.quality = codedInputByteBufferNano.readInt32();
            } else if (readTag == 32) {
                this.firstFrame = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Written even when false, so a reader always sees field 1; a zero integer is skipped and
        // reads back as its default of 0.
        codedOutputByteBufferNano.writeBool(1, this.enabled);
        int interval = this.interval;
        if (interval != 0) {
            codedOutputByteBufferNano.writeInt32(2, interval);
        }
        int quality = this.quality;
        if (quality != 0) {
            codedOutputByteBufferNano.writeInt32(3, quality);
        }
        int firstFrame = this.firstFrame;
        if (firstFrame != 0) {
            codedOutputByteBufferNano.writeInt32(4, firstFrame);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
