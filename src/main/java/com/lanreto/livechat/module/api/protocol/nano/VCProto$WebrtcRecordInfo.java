/*
 * Describes a recorded media file as eight int32 values in protobuf fields 1 to 8: video width and
 * height, bitrate, frame rate, audio channels and sample rate, duration and file size. Every field
 * is sized and written unconditionally in field order, so a message that never set a field still
 * carries an explicit zero. mergeFrom reads the values back by tag and skips unknown ones. CREATOR
 * supports Parcel transport.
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

public final class VCProto$WebrtcRecordInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WebrtcRecordInfo> CREATOR = new ParcelableMessageNanoCreator<VCProto$WebrtcRecordInfo>(VCProto$WebrtcRecordInfo.class);
    public int audioChannels = 0;
    public int audioSampleRate = 0;
    public int bitrate = 0;
    public int durationSeconds = 0;
    public int fileSize = 0;
    public int frameRate = 0;
    public int height = 0;
    public int width = 0;

    public VCProto$WebrtcRecordInfo() {
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // Each field adds one tag byte plus its varint. A width of 1280 costs 3 bytes and a zero
        // costs 2, so an all-default message is 16 bytes. Negative values encode as 10-byte
        // varints.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.width) + CodedOutputByteBufferNano.computeInt32Size(2, this.height) + CodedOutputByteBufferNano.computeInt32Size(3, this.bitrate) + CodedOutputByteBufferNano.computeInt32Size(4, this.frameRate) + CodedOutputByteBufferNano.computeInt32Size(5, this.audioChannels) + CodedOutputByteBufferNano.computeInt32Size(6, this.audioSampleRate) + CodedOutputByteBufferNano.computeInt32Size(7, this.durationSeconds) + CodedOutputByteBufferNano.computeInt32Size(8, this.fileSize);
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // The tags step by 8 because each is field number times 8 with varint wire type 0,
            // running from 8 for width to 64 for fileSize.
            if (readTag == 8) {
                this.width = codedInputByteBufferNano.readInt32();
            } else if (readTag == 16) {
                this.height = codedInputByteBufferNano.readInt32();
            } else if (readTag == 24) {
                this.bitrate = codedInputByteBufferNano.readInt32();
            } else if (readTag == 32) {
                this.frameRate = codedInputByteBufferNano.readInt32();
            } else if (readTag == 40) {
                this.audioChannels = codedInputByteBufferNano.readInt32();
            } else if (readTag == 48) {
                this.audioSampleRate = codedInputByteBufferNano.readInt32();
            } else if (readTag == 56) {
                this.durationSeconds = codedInputByteBufferNano.readInt32();
            } else if (readTag == 64) {
                this.fileSize = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The order matches computeSerializedSize. Adding a field means changing both methods, or
        // the cached size will disagree with the bytes written.
        codedOutputByteBufferNano.writeInt32(1, this.width);
        codedOutputByteBufferNano.writeInt32(2, this.height);
        codedOutputByteBufferNano.writeInt32(3, this.bitrate);
        codedOutputByteBufferNano.writeInt32(4, this.frameRate);
        codedOutputByteBufferNano.writeInt32(5, this.audioChannels);
        codedOutputByteBufferNano.writeInt32(6, this.audioSampleRate);
        codedOutputByteBufferNano.writeInt32(7, this.durationSeconds);
        codedOutputByteBufferNano.writeInt32(8, this.fileSize);
        super.writeTo(codedOutputByteBufferNano);
    }
}
