/*
 * Decodes a Parcelable protobuf-nano reply holding a result code and two repeated lists: account
 * profiles and account counters. resultCode is always sized and written, even when zero. Each list
 * emits one length-delimited entry per non-null element, in array order. mergeFrom appends each
 * run of entries to the existing arrays rather than replacing them, so merging two responses
 * concatenates their lists. The constructor starts both lists as shared zero-length arrays, so
 * callers can loop over them without null checks.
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

public final class VCProto$AccountServiceResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AccountServiceResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AccountServiceResponse.class);
    public VCProto$AccountDetails[] accountDetails;
    public VCProto$AccountInfo[] accountInfos;
    public int resultCode = 0;

    public VCProto$AccountServiceResponse() {
        // This is the same double-checked lazy init that AccountDetails.getEmptyArray performs,
        // applied here to AccountInfo's shared empty array under the library's common lock.
        if (VCProto$AccountInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$AccountInfo.emptyArray == null) {
                    VCProto$AccountInfo.emptyArray = new VCProto$AccountInfo[0];
                }
            }
        }
        this.accountInfos = VCProto$AccountInfo.emptyArray;
        // Both defaults are shared instances; mergeFrom never writes into them because it always
        // builds a new array.
        this.accountDetails = VCProto$AccountDetails.getEmptyArray();
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // A resultCode of 0 still costs two bytes here: one tag byte and one varint byte.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        VCProto$AccountInfo[] vCProto$AccountInfoArr = this.accountInfos;
        // The first loop uses its own index, so this counter stays at 0 and is then reused by the
        // second loop over accountDetails.
        int i = 0;
        if (vCProto$AccountInfoArr != null && vCProto$AccountInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                VCProto$AccountInfo[] vCProto$AccountInfoArr2 = this.accountInfos;
                if (i2 >= vCProto$AccountInfoArr2.length) {
                    break;
                }
                VCProto$AccountInfo element = vCProto$AccountInfoArr2[i2];
                if (element != null) {
                    // Each element adds its tag, its length prefix and its own serialized size;
                    // null slots are skipped and add nothing.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
                i2++;
            }
        }
        VCProto$AccountDetails[] vCProto$AccountDetailsArr = this.accountDetails;
        if (vCProto$AccountDetailsArr != null && vCProto$AccountDetailsArr.length > 0) {
            while (true) {
                VCProto$AccountDetails[] vCProto$AccountDetailsArr2 = this.accountDetails;
                if (i >= vCProto$AccountDetailsArr2.length) {
                    break;
                }
                VCProto$AccountDetails element2 = vCProto$AccountDetailsArr2[i];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element2);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.resultCode = input.readInt32();
            } else if (tag == 18) {
                // Counts the back-to-back field-2 entries, starting with the current one, so the
                // whole run is read in one pass.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                VCProto$AccountInfo[] vCProto$AccountInfoArr = this.accountInfos;
                int oldLength = vCProto$AccountInfoArr == null ? 0 : vCProto$AccountInfoArr.length;
                VCProto$AccountInfo[] newArray = new VCProto$AccountInfo[(oldLength + length)];
                if (oldLength != 0) {
                    System.arraycopy(vCProto$AccountInfoArr, 0, newArray, 0, oldLength);
                }
                // Trace with one existing profile and a run of three: newArray has four slots, and
                // indices 1 and 2 are filled here, each followed by readTag to consume the next
                // entry's tag. Index 3 is read after the loop, so the tag after the run is left
                // for the outer loop.
                while (oldLength < newArray.length - 1) {
                    // A fresh message for each slot keeps entries from merging into one another.
                    newArray[oldLength] = new VCProto$AccountInfo();
                    input.readMessage(newArray[oldLength]);
                    input.readTag();
                    oldLength++;
                }
                newArray[oldLength] = new VCProto$AccountInfo();
                input.readMessage(newArray[oldLength]);
                this.accountInfos = newArray;
            } else if (tag == 26) {
                // Uses the same append-and-grow scheme as the profile list, here for field 3 (tag
                // 26 is field 3 with wire type 2).
                int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                VCProto$AccountDetails[] vCProto$AccountDetailsArr = this.accountDetails;
                int i = 0;
                if (vCProto$AccountDetailsArr != null) {
                    i = vCProto$AccountDetailsArr.length;
                }
                VCProto$AccountDetails[] newArray2 = new VCProto$AccountDetails[(i + length2)];
                if (i != 0) {
                    System.arraycopy(vCProto$AccountDetailsArr, 0, newArray2, 0, i);
                }
                while (i < newArray2.length - 1) {
                    newArray2[i] = new VCProto$AccountDetails();
                    input.readMessage(newArray2[i]);
                    input.readTag();
                    i++;
                }
                newArray2[i] = new VCProto$AccountDetails();
                input.readMessage(newArray2[i]);
                this.accountDetails = newArray2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.resultCode);
        VCProto$AccountInfo[] vCProto$AccountInfoArr = this.accountInfos;
        int i = 0;
        if (vCProto$AccountInfoArr != null && vCProto$AccountInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                VCProto$AccountInfo[] vCProto$AccountInfoArr2 = this.accountInfos;
                if (i2 >= vCProto$AccountInfoArr2.length) {
                    break;
                }
                VCProto$AccountInfo element = vCProto$AccountInfoArr2[i2];
                if (element != null) {
                    output.writeMessage(2, element);
                }
                i2++;
            }
        }
        VCProto$AccountDetails[] vCProto$AccountDetailsArr = this.accountDetails;
        if (vCProto$AccountDetailsArr != null && vCProto$AccountDetailsArr.length > 0) {
            while (true) {
                VCProto$AccountDetails[] vCProto$AccountDetailsArr2 = this.accountDetails;
                if (i >= vCProto$AccountDetailsArr2.length) {
                    break;
                }
                VCProto$AccountDetails element2 = vCProto$AccountDetailsArr2[i];
                if (element2 != null) {
                    output.writeMessage(3, element2);
                }
                i++;
            }
        }
        // Base-class output is written after all known fields.
        super.writeTo(output);
    }
}
