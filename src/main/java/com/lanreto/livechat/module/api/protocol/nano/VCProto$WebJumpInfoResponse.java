/*
 * Carries a result code and an optional jump-info submessage in protobuf form. resultCode is
 * always written, even at 0, and jumpInfo only when it is non-null. mergeFrom reads tags until the
 * end of input and skips unknown ones.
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

public final class VCProto$WebJumpInfoResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WebJumpInfoResponse> CREATOR;
    public VCProto$MessageWebJumpInfo jumpInfo;
    public int resultCode;
    
    static {
        CREATOR = new ParcelableMessageNanoCreator<VCProto$WebJumpInfoResponse>(VCProto$WebJumpInfoResponse.class);
    }
    
    public VCProto$WebJumpInfoResponse() {
        this.resultCode = 0;
        this.jumpInfo = null;
        this.cachedSize = -1;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Always counted, matching the unconditional write; a code of 0 still costs two bytes, a
        // tag byte and a zero varint.
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        if (this.jumpInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.jumpInfo);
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
            // 8 = (1 << 3) | 0 for the varint code, and 18 = (2 << 3) | 2 for the nested message.
            if (readTag == 8) {
                this.resultCode = in.readInt32();
            }
            else if (readTag == 18) {
                // Reused if already present, so repeated occurrences merge field by field.
                if (this.jumpInfo == null) {
                    this.jumpInfo = new VCProto$MessageWebJumpInfo();
                }
                in.readMessage(this.jumpInfo);
            }
            else {
                // Unknown fields are skipped and not stored, and a false return ends the loop.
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
        // Superclass output goes after both fields.
        out.writeInt32(1, this.resultCode);
        if (this.jumpInfo != null) {
            out.writeMessage(2, this.jumpInfo);
        }
        super.writeTo(out);
    }
}
