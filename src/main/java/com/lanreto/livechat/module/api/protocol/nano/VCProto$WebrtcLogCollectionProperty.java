/*
 * Holds a log-collection switch with an upload interval and a maximum log size as a three-field
 * protobuf message. All three fields are written even at their defaults, so computeSerializedSize
 * counts them unconditionally. mergeFrom fills the fields by tag and skips any others.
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

public final class VCProto$WebrtcLogCollectionProperty extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$WebrtcLogCollectionProperty> CREATOR;
    public boolean enabled;
    public int maxLogSize;
    public int uploadInterval;
    
    static {
        CREATOR = new ParcelableMessageNanoCreator<VCProto$WebrtcLogCollectionProperty>(VCProto$WebrtcLogCollectionProperty.class);
    }
    
    public VCProto$WebrtcLogCollectionProperty() {
        this.enabled = false;
        this.uploadInterval = 0;
        this.maxLogSize = 0;
        this.cachedSize = -1;
    }
    
    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // A default instance serializes to 6 bytes, one tag byte and one value byte per field,
        // because false and 0 both encode as a single zero byte.
        computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.uploadInterval);
        computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.maxLogSize);
        return computeSerializedSize;
    }
    
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) {
            final int readTag = in.readTag();
            if (readTag == 0) {
                break;
            }
            // 8, 16 and 24 are fields 1 to 3 as varints: (n << 3) | 0. A bool is read as a varint,
            // and any non-zero value gives true.
            if (readTag == 8) {
                this.enabled = in.readBool();
            }
            else if (readTag == 16) {
                this.uploadInterval = in.readInt32();
            }
            else if (readTag == 24) {
                this.maxLogSize = in.readInt32();
            }
            else {
                // Unknown fields are skipped and not stored, and a false return ends parsing.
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
        // Field order and the unconditional writes match computeSerializedSize exactly.
        out.writeBool(1, this.enabled);
        out.writeInt32(2, this.uploadInterval);
        out.writeInt32(3, this.maxLogSize);
        super.writeTo(out);
    }
}
