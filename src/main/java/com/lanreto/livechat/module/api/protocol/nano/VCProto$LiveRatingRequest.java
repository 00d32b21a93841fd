/*
 * Encodes and decodes a rating submission in the protobuf nano wire format: optional client,
 * device and user sub-messages, a level, repeated tag name strings, a session id and text content.
 * computeSerializedSize and writeTo visit fields 1 to 7 in the same order with the same null
 * tests, so the reported size matches the bytes written. Sub-messages are written only when
 * non-null, while level, sessionId and content are written even at their defaults. mergeFrom
 * dispatches on each wire tag until end of input.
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

public final class VCProto$LiveRatingRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LiveRatingRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LiveRatingRequest.class);
    public String content;
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public int level;
    public String[] tagNames;
    public String sessionId;
    public VCProto$UserInfo userInfo;

    @Override
    public final int computeSerializedSize() {
        int computeStringSize;
        int size = super.computeSerializedSize();
        // A null sub-message is left out entirely; nothing is written in its place.
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
        if (this.tagNames == null || this.tagNames.length <= 0) {
            computeStringSize = size;
        } else {
            // String bodies are summed without tags so one tag byte can be added per non-null
            // entry afterwards. Example: {"a", null, "bc"} gives dataSize (1+1)+(1+2)=5 and count
            // 2, adding 7 bytes.
            int dataSize = 0;
            int count = 0;
            int i2 = 0;
            while (i2 < this.tagNames.length) {
                String str = this.tagNames[i2];
                if (str != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i2++;
            }
            // one tag byte per non-null element
            computeStringSize = (size + dataSize) + (count * 1);
        }
        // sessionId and content are always counted, so an empty string still costs two bytes: its
        // tag and a zero length.
        return (computeStringSize + CodedOutputByteBufferNano.computeStringSize(6, this.sessionId)) + CodedOutputByteBufferNano.computeStringSize(7, this.content);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int w;
        while (true) {
            int i = input.readTag();
            String[] strArray;
            if (i == 0) {
                return this;
            }
            if (i == 10) {
                // A repeated field 1 is merged into the existing object instead of replacing it,
                // following protobuf merge rules.
                if (this.clientInfo == null)
                    this.clientInfo = new VCProto$ClientInfo();
                input.readMessage(this.clientInfo);
            } else if (i == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                input.readMessage(this.deviceInfo);
            } else if (i == 26) {
                if (this.userInfo == null)
                    this.userInfo = new VCProto$UserInfo();
                input.readMessage(this.userInfo);
            } else if (i == 32) {
                this.level = input.readInt32();
            } else if (i == 42) {
                // Sizes the new array from the run of consecutive field-5 tags, so existing names
                // are kept and the new ones appended in one pass.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                if (this.tagNames == null) {
                    w = 0;
                }else {
                    w = this.tagNames.length;
                }
                strArray = new String[(length + w)];
                if (w != 0)
                    System.arraycopy(this.tagNames, 0, strArray, 0, w);
                // Every string but the last is followed by reading the next tag of the run; the
                // last leaves the following tag for the outer loop.
                while (w < strArray.length - 1) {
                    strArray[w] = input.readString();
                    input.readTag();
                    w++;
                }
                strArray[w] = input.readString();
                this.tagNames = strArray;
            } else if (i == 50) {
                this.sessionId = input.readString();
            } else if (i == 58) {
                this.content = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                break;
            }
        }
        return this;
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
        // Written unconditionally, matching the size count, so a level of 0 still appears on the
        // wire.
        output.writeInt32(4, this.level);
        if (this.tagNames != null && this.tagNames.length > 0) {
            for (int i = 0; i < this.tagNames.length; i++) {
                String str = this.tagNames[i];
                if (str != null) {
                    output.writeString(5, str);
                }
            }
        }
        output.writeString(6, this.sessionId);
        output.writeString(7, this.content);
        super.writeTo(output);
    }

    public VCProto$LiveRatingRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.level = 0;
        // Starts as the library's shared empty array; mergeFrom replaces it rather than filling
        // it.
        this.tagNames = WireFormatNano.EMPTY_STRING_ARRAY;
        // sessionId and content start as empty strings because both are always encoded.
        this.sessionId = "";
        this.content = "";
        this.cachedSize = -1;
    }
}
