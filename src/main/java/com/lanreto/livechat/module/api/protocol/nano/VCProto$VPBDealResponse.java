/*
 * Carries a result code and an optional account submessage as a protobuf message, with size
 * computation, parsing and writing that mirror one another. resultCode is always written, even at
 * 0, while accountInfo is written only when it is non-null.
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

public final class VCProto$VPBDealResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$VPBDealResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$VPBDealResponse>(VCProto$VPBDealResponse.class);
    public VCProto$AccountInfo accountInfo;
    public int resultCode;
    
    public VCProto$VPBDealResponse() {
        this.resultCode = 0;
        this.accountInfo = null;
        this.cachedSize = -1;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Counted unconditionally to match writeTo, which emits resultCode even when it is 0; that
        // case still costs a tag byte and a one-byte zero.
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        if (this.accountInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.accountInfo);
        }
        return computeSerializedSize;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int readTag = in.readTag();
            if (readTag == 0) {
                break;
            }
            // 8 = (1 << 3) | 0 is field 1 as a varint; 18 = (2 << 3) | 2 is field 2,
            // length-delimited.
            if (readTag == 8) {
                this.resultCode = in.readInt32();
            }
            else if (readTag == 18) {
                // Created the first time its tag is seen; later occurrences merge into the same
                // instance.
                if (this.accountInfo == null) {
                    this.accountInfo = new VCProto$AccountInfo();
                }
                in.readMessage(this.accountInfo);
            }
            else {
                // Unknown fields are skipped without being kept, and parsing ends if skipping
                // reports false.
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
        out.writeInt32(1, this.resultCode);
        if (this.accountInfo != null) {
            out.writeMessage(2, this.accountInfo);
        }
        super.writeTo(out);
    }
}
