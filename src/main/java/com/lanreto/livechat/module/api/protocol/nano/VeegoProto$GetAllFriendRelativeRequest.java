/*
 * Builds a request that carries optional client, device and user info messages plus a list of jid
 * strings, and converts it to and from the protobuf nano wire format. The three nested messages
 * are written only when non-null. Each non-null jid is written as its own field-4 entry, so null
 * slots do not appear on the wire. computeSerializedSize must add up exactly the bytes that
 * writeTo emits. mergeFrom merges into any nested message already present and appends incoming
 * jids after the ones already held.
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

public final class VeegoProto$GetAllFriendRelativeRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetAllFriendRelativeRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$GetAllFriendRelativeRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String[] jids;
    public VCProto$UserInfo userInfo;

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
            output.writeMessage(1, clientInfo);
        }
        VCProto$DeviceInfo deviceInfo = this.deviceInfo;
        if (deviceInfo != null) {
            output.writeMessage(2, deviceInfo);
        }
        VCProto$UserInfo userInfo = this.userInfo;
        if (userInfo != null) {
            output.writeMessage(3, userInfo);
        }
        String[] jids = this.jids;
        if (jids != null && jids.length > 0) {
            int index = 0;
            while (true) {
                String[] current = this.jids;
                if (index >= current.length) {
                    break;
                }
                String jid = current[index];
                // Null elements are skipped here and in the size count, so a decoded array can be
                // shorter than the one that was sent.
                if (jid != null) {
                    output.writeString(4, jid);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        VCProto$ClientInfo clientInfo = this.clientInfo;
        if (clientInfo != null) {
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
        String[] jids = this.jids;
        if (jids != null && jids.length > 0) {
            int index = 0;
            // Tag 34 (field 4, length-delimited) is below 128, so its varint is one byte; this
            // loop sums only the length-prefixed payloads, and the tags are added at the end.
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] current = this.jids;
                if (index >= current.length) {
                    // one tag byte per non-null element
                    return size + dataSize + (count * 1);
                }
                String jid = current[index];
                if (jid != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(jid);
                }
                index++;
            }
        } else {
            return size;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited messages.
                if (tag == 10) {
                    // A nested message is created only when absent, so a repeated occurrence of
                    // field 1 merges into the existing instance instead of replacing it.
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
                    // Counts the tag-34 entries that follow in a row, starting with the one just
                    // read, and leaves the stream position where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    String[] jids = this.jids;
                    int length = jids == null ? 0 : jids.length;
                    // Example: with 2 jids already held and 3 consecutive entries arriving, the
                    // new array has length 5 and the old 2 are copied to the front.
                    String[] newArray = new String[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(jids, 0, newArray, 0, length);
                    }
                    // Each element except the last is followed by readTag, which consumes the next
                    // tag 34. The last element is not, so the outer loop's readTag sees whatever
                    // tag follows the run. In the example, indexes 2 and 3 are read here and index
                    // 4 below.
                    while (length < newArray.length - 1) {
                        newArray[length] = input.readString();
                        input.readTag();
                        length++;
                    }
                    newArray[length] = input.readString();
                    this.jids = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public VeegoProto$GetAllFriendRelativeRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // Starting from the library's shared empty array instead of null means writeTo and
        // mergeFrom both begin from length 0.
        this.jids = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 means no serialized size has been cached yet.
        this.cachedSize = -1;
    }
}
