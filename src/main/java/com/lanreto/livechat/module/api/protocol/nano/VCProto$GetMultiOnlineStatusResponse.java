/*
 * Holds a reply with a result code and a list of online-status entries, each a nested message, and
 * converts it to and from protocol buffer nano bytes. The size pass and writeTo both emit
 * resultCode unconditionally and then each non-null entry under field 2, so they agree. mergeFrom
 * appends parsed entries to the existing list. Instances can cross an Android Parcel through the
 * CREATOR.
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

public final class VCProto$GetMultiOnlineStatusResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$GetMultiOnlineStatusResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$GetMultiOnlineStatusResponse.class);
    public int resultCode;
    public VCProto$OnlineStatusInfo[] statusList;

    public VCProto$GetMultiOnlineStatusResponse() {
        this.resultCode = 0;
        // The shared zero-length array is created once, under double-checked locking on the
        // library's lazy-init lock. Every new response then starts with a non-null empty list
        // without allocating its own array.
        if (VCProto$OnlineStatusInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$OnlineStatusInfo.emptyArray == null) {
                    VCProto$OnlineStatusInfo.emptyArray = new VCProto$OnlineStatusInfo[0];
                }
            }
        }
        this.statusList = VCProto$OnlineStatusInfo.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        VCProto$OnlineStatusInfo[] infos;
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.resultCode);
        if (this.statusList != null && this.statusList.length > 0) {
            int index = 0;
            while (index < (infos = this.statusList).length) {
                VCProto$OnlineStatusInfo info = infos[index];
                if (info != null) {
                    // For each entry, computeMessageSize adds the tag byte, the length prefix and
                    // the entry's own size. It also caches that size in the entry for writeMessage
                    // to reuse.
                    size += CodedOutputByteBufferNano.computeMessageSize(2, info);
                }
                ++index;
            }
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
                // The run of consecutive tag-18 entries is counted and the input rewound, so the
                // grown array is allocated once. For example, 1 held entry plus 2 incoming gives a
                // length-3 array.
                int incoming = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 18);
                int index = this.statusList == null ? 0 : this.statusList.length;
                VCProto$OnlineStatusInfo[] infos = new VCProto$OnlineStatusInfo[incoming + index];
                if (index != 0) {
                    System.arraycopy(this.statusList, 0, infos, 0, index);
                }
                while (index < infos.length - 1) {
                    // Each slot gets a fresh message that readMessage fills from its
                    // length-delimited bytes. The following readTag consumes the next entry's tag.
                    // The last entry is read without one, so the outer loop sees the tag after the
                    // run.
                    infos[index] = new VCProto$OnlineStatusInfo();
                    codedInputByteBufferNano.readMessage(infos[index]);
                    codedInputByteBufferNano.readTag();
                    ++index;
                }
                infos[index] = new VCProto$OnlineStatusInfo();
                codedInputByteBufferNano.readMessage(infos[index]);
                this.statusList = infos;
                continue;
            }
            // Unrecognised tags are skipped and dropped. A false return, from an end-group tag,
            // ends the loop.
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) break;
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        VCProto$OnlineStatusInfo[] infos;
        codedOutputByteBufferNano.writeInt32(1, this.resultCode);
        if (this.statusList != null && this.statusList.length > 0) {
            int index = 0;
            while (index < (infos = this.statusList).length) {
                VCProto$OnlineStatusInfo info = infos[index];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(2, info);
                }
                ++index;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
