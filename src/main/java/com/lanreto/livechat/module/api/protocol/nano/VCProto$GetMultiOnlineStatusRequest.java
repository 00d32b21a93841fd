/*
 * Holds a request for the online status of several users: optional client, device and user info
 * messages, two lists of ID strings and a scene number, encoded as a protocol buffer nano message.
 * computeSerializedSize and writeTo walk the fields in the same order and skip the same things:
 * null messages, null entries, empty lists and a zero scene. That keeps the counted size equal to
 * the written bytes. mergeFrom parses the same tags and appends incoming IDs to any already held.
 * The CREATOR carries instances through an Android Parcel as encoded bytes.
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

public final class VCProto$GetMultiOnlineStatusRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$GetMultiOnlineStatusRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$GetMultiOnlineStatusRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public int scene;
    public String[] openIds;
    public String[] userIds;
    public VCProto$UserInfo userInfo;

    public VCProto$GetMultiOnlineStatusRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // Both ID lists start as the library's shared zero-length array rather than null, so a
        // fresh request emits no ID entries at all.
        String[] emptyIds = this.userIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.openIds = emptyIds;
        this.scene = 0;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        String[] ids;
        int size = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            // computeMessageSize also caches the nested message's size, and writeMessage in
            // writeTo reuses that cache for the length prefix. Nested messages therefore must not
            // change between the size pass and writeTo.
            size += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        }
        if ((ids = this.userIds) != null && ids.length > 0) {
            int dataSize = 0;
            int index = 0;
            int count = 0;
            // Null entries are skipped. Each kept string costs one tag byte plus its
            // length-prefixed bytes, because tag 34 is below 128. For example, IDs of 3 and 5
            // ASCII characters add (1+3)+(1+5)+2 = 12 bytes.
            while (index < (ids = this.userIds).length) {
                String id = ids[index];
                if (id != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
                }
                ++index;
            }
            size = size + dataSize + count * 1;
        }
        if ((ids = this.openIds) != null && ids.length > 0) {
            int dataSize = 0;
            int index = 0;
            int count = 0;
            while (index < (ids = this.openIds).length) {
                String id = ids[index];
                if (id != null) {
                    ++count;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
                }
                ++index;
            }
            // openIds are encoded under tag 42, which also fits in one byte, hence the same count
            // * 1.
            size = size + dataSize + count * 1;
        }
        int scene = this.scene;
        if (scene != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, scene);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int readTag;
        while ((readTag = codedInputByteBufferNano.readTag()) != 0) {
            if (readTag == 10) {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                codedInputByteBufferNano.readMessage(this.clientInfo);
                continue;
            }
            if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                codedInputByteBufferNano.readMessage(this.deviceInfo);
                continue;
            }
            if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
                continue;
            }
            if (readTag == 34) {
                // getRepeatedFieldArrayLength counts how many tag-34 entries follow in a row and
                // then rewinds the input, so the array is sized once. New IDs are appended after
                // existing ones: 2 held and 3 incoming give a length-5 array with the old two
                // copied to the front.
                int incoming = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                int index = this.userIds == null ? 0 : this.userIds.length;
                String[] ids = new String[incoming + index];
                if (index != 0) {
                    System.arraycopy(this.userIds, 0, ids, 0, index);
                }
                // Every entry but the last is followed by readTag, which consumes the next tag-34
                // that the counting step found. In the example, slots 2 and 3 are filled here.
                while (index < ids.length - 1) {
                    ids[index] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    ++index;
                }
                // The last entry is read without consuming a tag. That leaves the outer loop to
                // read whatever tag follows the run.
                ids[index] = codedInputByteBufferNano.readString();
                this.userIds = ids;
                continue;
            }
            if (readTag == 42) {
                // openIds are merged the same way under tag 42, and they too are appended rather
                // than replaced.
                int incoming = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                int index = this.openIds == null ? 0 : this.openIds.length;
                String[] ids = new String[index + incoming];
                if (index != 0) {
                    System.arraycopy(this.openIds, 0, ids, 0, index);
                }
                while (index < ids.length - 1) {
                    ids[index] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    ++index;
                }
                ids[index] = codedInputByteBufferNano.readString();
                this.openIds = ids;
                continue;
            }
            if (readTag == 48) {
                this.scene = codedInputByteBufferNano.readInt32();
                continue;
            }
            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) break;
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        String[] ids;
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            codedOutputByteBufferNano.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            codedOutputByteBufferNano.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            codedOutputByteBufferNano.writeMessage(3, userInfo);
        }
        // Each non-null ID is written as its own tag-4 entry rather than as one packed block. This
        // matches the one-tag-byte-per-entry count in the size pass and the per-entry parsing in
        // mergeFrom.
        if ((ids = this.userIds) != null && ids.length > 0) {
            int index = 0;
            while (index < (ids = this.userIds).length) {
                String id = ids[index];
                if (id != null) {
                    codedOutputByteBufferNano.writeString(4, id);
                }
                ++index;
            }
        }
        if ((ids = this.openIds) != null && ids.length > 0) {
            int index = 0;
            while (index < (ids = this.openIds).length) {
                String id = ids[index];
                if (id != null) {
                    codedOutputByteBufferNano.writeString(5, id);
                }
                ++index;
            }
        }
        int scene = this.scene;
        if (scene != 0) {
            codedOutputByteBufferNano.writeInt32(6, scene);
        }
        // super.writeTo pairs with super.computeSerializedSize at the start of the size pass, so
        // both cover whatever the base class adds.
        super.writeTo(codedOutputByteBufferNano);
    }
}
