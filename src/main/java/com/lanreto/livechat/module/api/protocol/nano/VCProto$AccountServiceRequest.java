/*
 * Builds a Parcelable protobuf-nano request carrying client, device and user sub-messages, a
 * service type, a list of string keys and a flags word. Unlike the other fields, serviceType is
 * sized and written even when it is zero, so every serialised request contains field 4. Keys are
 * sent as one field-5 entry per non-null string. mergeFrom appends incoming keys to any already
 * present instead of replacing them.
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

public final class VCProto$AccountServiceRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$AccountServiceRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AccountServiceRequest.class);
    public VCProto$ClientInfo clientInfo = null;
    public VCProto$DeviceInfo deviceInfo = null;
    public VCProto$UserInfo userInfo = null;
    public int serviceType = 0;
    /**
     * Starts as the library's shared empty array; the size and write paths still tolerate a null
     * array and skip null elements.
     */
    public String[] keys = WireFormatNano.EMPTY_STRING_ARRAY;
    public int flags = 0;

    public VCProto$AccountServiceRequest() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        VCProto$ClientInfo vCProto$ClientInfo = clientInfo;
        if (vCProto$ClientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, vCProto$ClientInfo);
        }
        VCProto$DeviceInfo vCProto$DeviceInfo = deviceInfo;
        if (vCProto$DeviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, vCProto$DeviceInfo);
        }
        VCProto$UserInfo vCProto$UserInfo = userInfo;
        if (vCProto$UserInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, vCProto$UserInfo);
        }
        // serviceType has no zero check, so it always costs at least two bytes: one tag byte and
        // one varint byte.
        int size2 = size + CodedOutputByteBufferNano.computeInt32Size(4, serviceType);
        String[] strArr = keys;
        if (strArr != null && strArr.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                String[] strArr2 = keys;
                if (i >= strArr2.length) {
                    break;
                }
                String element = strArr2[i];
                if (element != null) {
                    dataCount++;
                    // computeStringSizeNoTag gives the length prefix plus the UTF-8 bytes of each
                    // key, leaving the tag to be counted separately.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // Each non-null key adds one more byte for its tag, since tag 42 fits in a single
            // varint byte; for example, keys {"ab", null, "c"} give dataSize 3 + 2 = 5 and
            // dataCount 2, adding 7.
            size2 = (size2 + dataSize) + (dataCount * 1);
        }
        int i2 = flags;
        if (i2 != 0) {
            return size2 + CodedOutputByteBufferNano.computeInt32Size(6, i2);
        }
        return size2;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                if (clientInfo == null) {
                    clientInfo = new VCProto$ClientInfo();
                }
                input.readMessage(clientInfo);
            } else if (tag == 18) {
                if (deviceInfo == null) {
                    deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(deviceInfo);
            } else if (tag == 26) {
                if (userInfo == null) {
                    userInfo = new VCProto$UserInfo();
                }
                input.readMessage(userInfo);
            } else if (tag == 32) {
                serviceType = input.readInt32();
            } else if (tag == 42) {
                // Counts how many field-5 entries follow back to back, starting with the one whose
                // tag was just read, so the whole run of keys is read in one pass.
                int number = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                String[] strArr = keys;
                int i2 = strArr == null ? 0 : strArr.length;
                // The array grows by that count and keeps earlier keys in front; with 2 existing
                // keys and a run of 3, newArray has 5 slots and reading starts at index 2.
                String[] newArray = new String[(i2 + number)];
                if (i2 != 0) {
                    System.arraycopy(strArr, 0, newArray, 0, i2);
                }
                while (i2 < newArray.length - 1) {
                    newArray[i2] = input.readString();
                    // Consumes the repeated tag before the next key; the last key is read after
                    // the loop with no readTag, which leaves the following tag for the outer loop.
                    input.readTag();
                    i2++;
                }
                newArray[i2] = input.readString();
                keys = newArray;
            } else if (tag == 48) {
                flags = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        VCProto$ClientInfo vCProto$ClientInfo = clientInfo;
        if (vCProto$ClientInfo != null) {
            output.writeMessage(1, vCProto$ClientInfo);
        }
        VCProto$DeviceInfo vCProto$DeviceInfo = deviceInfo;
        if (vCProto$DeviceInfo != null) {
            output.writeMessage(2, vCProto$DeviceInfo);
        }
        VCProto$UserInfo vCProto$UserInfo = userInfo;
        if (vCProto$UserInfo != null) {
            output.writeMessage(3, vCProto$UserInfo);
        }
        // This is written unconditionally, matching the size count above.
        output.writeInt32(4, serviceType);
        String[] strArr = keys;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = keys;
                if (i >= strArr2.length) {
                    break;
                }
                String element = strArr2[i];
                if (element != null) {
                    output.writeString(5, element);
                }
                i++;
            }
        }
        int i2 = flags;
        if (i2 != 0) {
            output.writeInt32(6, i2);
        }
        super.writeTo(output);
    }
}
