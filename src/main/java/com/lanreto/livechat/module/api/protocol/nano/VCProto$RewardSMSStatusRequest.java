/*
 * Carries a request made of three optional nested info messages and a repeated list of strings,
 * and converts it to and from protobuf wire format. Null nested messages are left out of both the
 * size and the output, and null entries in items are skipped the same way, which keeps
 * computeSerializedSize and writeTo in step. mergeFrom reuses existing nested objects and appends
 * to items rather than replacing them, so merging twice accumulates list entries.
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

public final class VCProto$RewardSMSStatusRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$RewardSMSStatusRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$RewardSMSStatusRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    /**
     * Starts as the library's shared empty array, not null; mergeFrom replaces it with a new array
     * rather than writing into it.
     */
    public String[] items = WireFormatNano.EMPTY_STRING_ARRAY;
    public VCProto$UserInfo userInfo = null;

    public VCProto$RewardSMSStatusRequest() {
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
        // Null or empty items add nothing, so the size is just that of the nested messages.
        if (this.items == null || this.items.length <= 0) {
            return serializedSize;
        }
        int i = 0;
        int dataSize = 0;
        int count = 0;
        while (i < this.items.length) {
            String item = this.items[i];
            if (item != null) {
                count++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(item);
            }
            i++;
        }
        // Each non-null string costs its length-prefixed bytes plus one tag byte, since tag 34
        // fits in a single varint byte; for items {"ab", null} that is 3 + 1 = 4 bytes on top of
        // the rest.
        return (serializedSize + dataSize) + (count * 1);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // Repeated occurrences of a nested message merge into the same object instead of
                // replacing it.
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
                // Counts how many consecutive field-4 entries start here so the array grows only
                // once; with 2 existing items and 3 incoming tags, the new array holds 5.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                int length = this.items == null ? 0 : this.items.length;
                String[] newItems = new String[(length + repeatedFieldArrayLength)];
                if (length != 0) {
                    System.arraycopy(this.items, 0, newItems, 0, length);
                }
                // Every element but the last is followed by readTag, which consumes the next
                // field-4 tag; the tag after the last element is left for the outer loop to read.
                while (length < newItems.length - 1) {
                    newItems[length] = codedInputByteBufferNano.readString();
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                newItems[length] = codedInputByteBufferNano.readString();
                // Entries are appended after any existing items, so a second merge adds to the
                // list.
                this.items = newItems;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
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
        if (this.items != null && this.items.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                String item = this.items[i];
                if (item != null) {
                    // Each string goes out as its own tagged field 4, which matches the one tag
                    // byte per entry counted in computeSerializedSize.
                    codedOutputByteBufferNano.writeString(4, item);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
