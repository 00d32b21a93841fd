/*
 * Holds a result code and a repeated list of status entries and converts them to and from protobuf
 * wire format. The constructor installs one empty array shared by all instances. When field 2
 * arrives, mergeFrom swaps that array for a fresh, larger one and never writes into the shared
 * one. Each list element is parsed into a new status object, and computeSerializedSize and writeTo
 * both skip null elements so their byte counts agree.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RewardSMSStatusResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$RewardSMSStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$RewardSMSStatusResponse.class);
    public int code = 0;
    public VCProto$RewardSMSStatus[] statuses;

    public VCProto$RewardSMSStatusResponse() {
        // Double-checked locking: the unsynchronised check avoids taking the lock once the array
        // exists, and the second check inside the lock keeps two racing constructors from each
        // creating one; the field is volatile so other threads see the published array.
        if (VCProto$RewardSMSStatus.defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$RewardSMSStatus.defaultInstances == null) {
                    VCProto$RewardSMSStatus.defaultInstances = new VCProto$RewardSMSStatus[0];
                }
            }
        }
        // All fresh responses share this zero-length array, and sharing works because a
        // zero-length array has no slots to change.
        this.statuses = VCProto$RewardSMSStatus.defaultInstances;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // code is counted even when zero, because writeTo always writes it; each non-null status
        // adds its tag, length prefix and body.
        int serializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.statuses != null && this.statuses.length > 0) {
            for (int i = 0; i < this.statuses.length; i++) {
                VCProto$RewardSMSStatus status = this.statuses[i];
                if (status != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(2, status);
                }
            }
        }
        return serializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.code = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                // Sizes the new array once for every consecutive field-2 entry; with 1 existing
                // status and 2 incoming, it holds 3.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int length = this.statuses == null ? 0 : this.statuses.length;
                VCProto$RewardSMSStatus[] newStatuses = new VCProto$RewardSMSStatus[(length + repeatedFieldArrayLength)];
                if (length != 0) {
                    System.arraycopy(this.statuses, 0, newStatuses, 0, length);
                }
                // Each element but the last consumes the following tag after its body, so the next
                // iteration starts at the next entry's data; the tag after the last element is
                // left for the outer loop.
                while (length < newStatuses.length - 1) {
                    // Each element gets a new object, so list entries never merge into one
                    // another.
                    newStatuses[length] = new VCProto$RewardSMSStatus();
                    codedInputByteBufferNano.readMessage(newStatuses[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newStatuses[length] = new VCProto$RewardSMSStatus();
                codedInputByteBufferNano.readMessage(newStatuses[length]);
                this.statuses = newStatuses;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.code);
        if (this.statuses != null && this.statuses.length > 0) {
            for (int i = 0; i < this.statuses.length; i++) {
                VCProto$RewardSMSStatus status = this.statuses[i];
                if (status != null) {
                    codedOutputByteBufferNano.writeMessage(2, status);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
