/*
 * Holds a protobuf-nano message of eight numeric account counters that can also travel through an
 * Android Parcel via CREATOR. computeSerializedSize and writeTo visit the fields in the same order
 * and both skip any field equal to zero, so the size they predict matches the bytes written.
 * mergeFrom reads tags until the input ends and overwrites each field it meets. As a result, a
 * zero value and an absent field look the same after a round trip.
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

public final class VCProto$AccountDetails extends ParcelableMessageNano {
    /**
     * Shared zero-length array returned by getEmptyArray; it is volatile so the double-checked
     * lazy init in that method publishes the array safely to other threads.
     */
    public static volatile VCProto$AccountDetails[] emptyArray;
    public static final Parcelable.Creator<VCProto$AccountDetails> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AccountDetails.class);

    public long accountId = 0;
    public int coins = 0;
    public int diamonds = 0;
    public int level = 0;
    public int experience = 0;
    public int vipLevel = 0;
    public int fansCount = 0;
    public int followCount = 0;

    public static VCProto$AccountDetails[] getEmptyArray() {
        if (emptyArray == null) {
            // The second null check inside the library's common lazy-init lock stops two threads
            // that both saw null from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new VCProto$AccountDetails[0];
                }
            }
        }
        return emptyArray;
    }

    public VCProto$AccountDetails() {
        // -1 marks the cached size as not yet computed, so the first cached-size read runs
        // computeSerializedSize.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        long j = accountId;
        if (j != 0) {
            // Field 1 is sent as a varint, costing one tag byte plus the value's varint length;
            // for example, accountId 300 adds 1 + 2 = 3 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, j);
        }
        int i = coins;
        if (i != 0) {
            // A negative int32 is sign-extended to ten varint bytes, so coins -1 adds 11 bytes
            // while coins 1 adds 2.
            size += CodedOutputByteBufferNano.computeInt32Size(2, i);
        }
        int i2 = diamonds;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, i2);
        }
        i2 = level;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, i2);
        }
        i2 = experience;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, i2);
        }
        i2 = vipLevel;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, i2);
        }
        i2 = fansCount;
        if (i2 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, i2);
        }
        i2 = followCount;
        if (i2 != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(8, i2);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted, and the message is returned with whatever fields
            // were read.
            if (tag == 0) {
                return this;
            }
            // Each tag is the field number shifted left three bits with wire type 0 (varint), so 8
            // is field 1, 16 is field 2, and so on up to 64 for field 8.
            if (tag == 8) {
                accountId = input.readInt64();
            } else if (tag == 16) {
                coins = input.readInt32();
            } else if (tag == 24) {
                diamonds = input.readInt32();
            } else if (tag == 32) {
                level = input.readInt32();
            } else if (tag == 40) {
                experience = input.readInt32();
            } else if (tag == 48) {
                vipLevel = input.readInt32();
            } else if (tag == 56) {
                fansCount = input.readInt32();
            } else if (tag == 64) {
                followCount = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        long j = accountId;
        if (j != 0) {
            output.writeInt64(1, j);
        }
        int i = coins;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        i = diamonds;
        if (i != 0) {
            output.writeInt32(3, i);
        }
        i = level;
        if (i != 0) {
            output.writeInt32(4, i);
        }
        i = experience;
        if (i != 0) {
            output.writeInt32(5, i);
        }
        i = vipLevel;
        if (i != 0) {
            output.writeInt32(6, i);
        }
        i = fansCount;
        if (i != 0) {
            output.writeInt32(7, i);
        }
        i = followCount;
        if (i != 0) {
            output.writeInt32(8, i);
        }
        // Base-class output comes last, after the known fields written in field-number order.
        super.writeTo(output);
    }
}
