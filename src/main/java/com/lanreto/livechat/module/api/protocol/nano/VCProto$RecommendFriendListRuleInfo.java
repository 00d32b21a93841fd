/*
 * Serializes a rule entry in protobuf nano form with two int32 fields. computeSerializedSize and
 * writeTo apply the same zero tests in the same order, so the reserved size matches the bytes.
 * mergeFrom reads tags until the input ends. A later value for a field replaces an earlier one,
 * and unknown tags are skipped.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Rule entry with ruleType (1) and maxCount (2). Both are left out when zero.
 */
public final class VCProto$RecommendFriendListRuleInfo extends ParcelableMessageNano {
    public static final Creator<VCProto$RecommendFriendListRuleInfo> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$RecommendFriendListRuleInfo.class);
    public int ruleType = 0;
    public int maxCount = 0;

    public VCProto$RecommendFriendListRuleInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        int i = this.ruleType;
        if (i != 0) {
            // For example, ruleType 3 adds 2 bytes: tag 8 and value 3. A value of 300 adds 3
            // bytes, because it needs two varint bytes.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.maxCount;
        return i2 != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, i2) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.ruleType = input.readInt32();
                } else if (tag == 16) {
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). An explicit zero on the wire is
                    // read here but then omitted by writeTo.
                    this.maxCount = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // readTag returns 0 at the end of input, which ends the merge.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = this.ruleType;
        if (i != 0) {
            output.writeInt32(1, i);
        }
        int i2 = this.maxCount;
        if (i2 != 0) {
            output.writeInt32(2, i2);
        }
        super.writeTo(output);
    }
}
