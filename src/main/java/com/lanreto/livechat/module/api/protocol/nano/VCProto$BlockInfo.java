/*
 * Holds block state as a protobuf nano message that can also travel in an Android Parcel: a
 * blocked flag, the blocked user's id, a reason string and an int32 duration. Only the flag is
 * written unconditionally. The two strings are skipped when empty and the duration when zero, and
 * each skipped field reads back as its constructor default. computeSerializedSize and writeTo make
 * identical decisions in the same field order, and mergeFrom maps tags 8, 18, 26 and 32 to fields
 * 1 to 4.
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
 * @brief 封锁信息
 */
public final class VCProto$BlockInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$BlockInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$BlockInfo.class);
    public int blockDuration;
    public String blockReason;
    public boolean blocked;
    public String blockedUserId;

    public VCProto$BlockInfo() {
        super();
        this.blocked = false;
        this.blockedUserId = "";
        this.blockReason = "";
        this.blockDuration = 0;
        this.cachedSize = -1;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Example: blocked true, id "u7", no reason and duration 60 give 2+(1+1+2)+0+2=8 bytes.
        int computeBoolSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.blocked);
        if (!this.blockedUserId.equals("")) {
            computeBoolSize += CodedOutputByteBufferNano.computeStringSize(2, this.blockedUserId);
        }
        if (!this.blockReason.equals("")) {
            computeBoolSize += CodedOutputByteBufferNano.computeStringSize(3, this.blockReason);
        }
        int i = this.blockDuration;
        // A negative duration is still nonzero, so it is written, and it takes a 10-byte varint.
        return i != 0 ? computeBoolSize + CodedOutputByteBufferNano.computeInt32Size(4, i) : computeBoolSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 and 32 are varint fields 1 and 4; 18 and 26 are length-delimited fields 2 and 3.
            if (readTag == 8) {
                this.blocked = codedInputByteBufferNano.readBool();
            } else if (readTag == 18) {
                this.blockedUserId = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                this.blockReason = codedInputByteBufferNano.readString();
            } else if (readTag == 32) {
                this.blockDuration = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The flag is written even when false, to match the size counted in computeSerializedSize.
        codedOutputByteBufferNano.writeBool(1, this.blocked);
        if (!this.blockedUserId.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.blockedUserId);
        }
        if (!this.blockReason.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.blockReason);
        }
        int i = this.blockDuration;
        if (i != 0) {
            codedOutputByteBufferNano.writeInt32(4, i);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
