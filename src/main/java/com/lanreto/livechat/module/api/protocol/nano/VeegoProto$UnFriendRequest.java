/*
 * Holds three optional nested info messages and a repeated userIds string field, converting them
 * to and from protobuf wire format with an Android Parcel creator. Each non-null element of
 * userIds is written as its own field-4 entry. mergeFrom appends incoming entries to whatever the
 * array already holds, so merging twice accumulates ids instead of replacing them.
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

public final class VeegoProto$UnFriendRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$UnFriendRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$UnFriendRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String[] userIds;
    public VCProto$UserInfo userInfo;

    public VeegoProto$UnFriendRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // Starts from the library's shared empty array rather than null, so the length checks
        // below see zero elements.
        this.userIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // A null or empty userIds contributes no bytes.
        if (this.userIds == null || this.userIds.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.userIds.length; i++) {
            String element = this.userIds[i];
            // Null elements are skipped here and in writeTo, so they neither count toward the size
            // nor appear on the wire.
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
            }
        }
        // Each element carries its own one-byte tag 34, hence dataCount * 1. For {"a", null,
        // "bc"}, dataSize is 2 + 3 = 5 and dataCount is 2, so 7 bytes are added.
        return (size + dataSize) + (dataCount * 1);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                input.readMessage(this.clientInfo);
            } else if (tag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
            } else if (tag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                input.readMessage(this.userInfo);
            } else if (tag == 34) {
                // Counts how many field-4 entries follow back to back, including the one whose tag
                // was just read, so the array grows once per run rather than once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                // i starts at the current length so that new ids land after existing ones. With 1
                // existing id and a run of 2, newArray has 3 slots: index 0 is copied, and indexes
                // 1 and 2 are read.
                int i = this.userIds == null ? 0 : this.userIds.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.userIds, 0, newArray, 0, i);
                }
                while (i < newArray.length - 1) {
                    newArray[i] = input.readString();
                    // Consumes the tag 34 between elements of the run. The last element is read
                    // after the loop without consuming a tag, so the outer readTag sees whatever
                    // field comes next.
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readString();
                this.userIds = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // An unknown tag that cannot be skipped ends the merge.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        if (this.userIds != null && this.userIds.length > 0) {
            for (int i = 0; i < this.userIds.length; i++) {
                String element = this.userIds[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        super.writeTo(output);
    }
}
