/*
 * Holds the reply to a purchase verification: a result code, an optional account-info message and
 * a balance, encoded as a protocol buffer nano message. resultCode is always emitted, accountInfo
 * only when non-null and balance only when non-zero. computeSerializedSize and writeTo apply the
 * same checks, mergeFrom reads the fields back, and the CREATOR carries instances through an
 * Android Parcel.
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

public final class VCProto$IABVerifyResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$IABVerifyResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$IABVerifyResponse.class);
    public VCProto$AccountInfo accountInfo;
    public int balance;
    public int resultCode;

    public VCProto$IABVerifyResponse() {
        this.resultCode = 0;
        this.accountInfo = null;
        this.balance = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // With only resultCode set, at 0, these fields take 2 bytes: the tag byte 8 and one zero
        // varint byte.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        VCProto$AccountInfo accountInfo = this.accountInfo;
        if (accountInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, accountInfo);
        }
        int balance = this.balance;
        if (balance != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, balance);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        while ((readTag = codedInputByteBufferNano.readTag()) != 0) {
            if (readTag == 8) {
                this.resultCode = codedInputByteBufferNano.readInt32();
                continue;
            }
            if (readTag == 18) {
                // accountInfo is allocated on first sight, and any later tag-18 entry merges into
                // that same instance.
                if (this.accountInfo == null) {
                    this.accountInfo = new VCProto$AccountInfo();
                }
                codedInputByteBufferNano.readMessage(this.accountInfo);
                continue;
            }
            if (readTag == 24) {
                this.balance = codedInputByteBufferNano.readInt32();
                continue;
            }
            // Unrecognised fields are skipped and dropped, and an end-group tag ends the loop.
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) break;
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int balance;
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        VCProto$AccountInfo accountInfo = this.accountInfo;
        if (accountInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, accountInfo);
        }
        // A balance of 0 is omitted, so a reader sees 0 either way. A negative balance is written
        // as a 10-byte varint after its tag.
        if ((balance = this.balance) != 0) {
            codedOutputByteBufferNano.writeInt32(3, balance);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
