/*
 * Holds eight int counters and times as a protobuf message and reads and writes them in field
 * order 1 to 8. Every field is written and counted even at 0, so an all-zero instance takes 16
 * bytes: one tag byte and one value byte per field. computeSerializedSize and writeTo must list
 * the same fields, or the reported size will not match the bytes written.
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

public final class VCProto$WaitModeRecordInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WaitModeRecordInfo> CREATOR;
    public int duration;
    public int endTime;
    public int failCount;
    public int matchCount;
    public int skipCount;
    public int startTime;
    public int successCount;
    public int waitCount;
    
    static {
        CREATOR = new ParcelableMessageNanoCreator<VCProto$WaitModeRecordInfo>(VCProto$WaitModeRecordInfo.class);
    }
    
    public VCProto$WaitModeRecordInfo() {
        this.startTime = 0;
        this.endTime = 0;
        this.duration = 0;
        this.waitCount = 0;
        this.matchCount = 0;
        this.skipCount = 0;
        this.successCount = 0;
        this.failCount = 0;
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Each int32 costs a tag byte plus 1 to 5 varint bytes when non-negative. A negative value
        // takes 10 bytes because it is sign-extended to 64 bits.
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.startTime);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.endTime);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.duration);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.waitCount);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.matchCount);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(6, this.skipCount);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(7, this.successCount);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.failCount);
        return computeSerializedSize;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int readTag = in.readTag();
            if (readTag == 0) {
                break;
            }
            // Tags are (field << 3) | 0, so fields 1 to 8 map to 8, 16, 24 and so on up to 64.
            if (readTag == 8) {
                this.startTime = in.readInt32();
            }
            else if (readTag == 16) {
                this.endTime = in.readInt32();
            }
            else if (readTag == 24) {
                this.duration = in.readInt32();
            }
            else if (readTag == 32) {
                this.waitCount = in.readInt32();
            }
            else if (readTag == 40) {
                this.matchCount = in.readInt32();
            }
            else if (readTag == 48) {
                this.skipCount = in.readInt32();
            }
            else if (readTag == 56) {
                this.successCount = in.readInt32();
            }
            else if (readTag == 64) {
                this.failCount = in.readInt32();
            }
            else {
                // Tags for any other field are skipped and lost, and parsing stops if skipping
                // returns false.
                if (WireFormatNano.parseUnknownField(in, readTag)) {
                    continue;
                }
                break;
            }
        }
        return this;
    }
    
    @Override
    public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
        // Written unconditionally in field order; the superclass part follows.
        out.writeInt32(1, this.startTime);
        out.writeInt32(2, this.endTime);
        out.writeInt32(3, this.duration);
        out.writeInt32(4, this.waitCount);
        out.writeInt32(5, this.matchCount);
        out.writeInt32(6, this.skipCount);
        out.writeInt32(7, this.successCount);
        out.writeInt32(8, this.failCount);
        super.writeTo(out);
    }
}
