/*
 * Carries a search request of three optional nested info messages and a keyword string, converted
 * to and from protobuf wire format. Null nested messages are left out of the size and the output,
 * while keyword is always included, even when empty. mergeFrom folds repeated nested fields into
 * the existing objects and lets a later keyword overwrite an earlier one.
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

public final class VCProto$SearchAnchorRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$SearchAnchorRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$SearchAnchorRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public String keyword = "";
    public VCProto$UserInfo userInfo = null;

    public VCProto$SearchAnchorRequest() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.clientInfo != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // keyword always counts: an empty keyword still adds two bytes, tag 34 and a zero length,
        // matching writeTo.
        return serializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.keyword);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Non-zero tags are dispatched to the matching field; 0 marks the end of input and
            // ends the loop.
            if (readTag != 0) {
                if (readTag == 10) {
                    // A nested object is created only on its first occurrence, so later
                    // occurrences merge into it.
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.clientInfo);
                } else if (readTag == 18) {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new VCProto$DeviceInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.deviceInfo);
                } else if (readTag == 26) {
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.userInfo);
                } else if (readTag == 34) {
                    // A later keyword replaces an earlier one rather than being appended to it.
                    this.keyword = codedInputByteBufferNano.readString();
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, this.userInfo);
        }
        // Written even when empty, which is why computeSerializedSize counts it unconditionally.
        codedOutputByteBufferNano.writeString(4, this.keyword);
        super.writeTo(codedOutputByteBufferNano);
    }
}
