/*
 * Holds three optional nested info messages plus storyId, questionType, language and count, and
 * converts them to and from protobuf wire format with an Android Parcel creator. Only the nested
 * messages depend on presence; the three strings and count are written even at their defaults.
 * computeSerializedSize mirrors writeTo field by field, so the two must be changed together.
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

public final class VeegoProto$StoryQuestionTextRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$StoryQuestionTextRequest> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$StoryQuestionTextRequest.class);
    public int count;
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public String language;
    public String questionType;
    public String storyId;
    public VCProto$UserInfo userInfo;

    public VeegoProto$StoryQuestionTextRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.storyId = "";
        this.questionType = "";
        this.language = "";
        this.count = 0;
        // The strings default to empty rather than null, which the unconditional size and write
        // steps depend on.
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
        // The three strings and count are always counted. With storyId "s1", the other strings
        // empty and count 3, this adds 4 + 2 + 2 + 2 = 10 bytes to whatever the nested messages
        // took.
        return (((size + CodedOutputByteBufferNano.computeStringSize(4, this.storyId)) + CodedOutputByteBufferNano.computeStringSize(5, this.questionType)) + CodedOutputByteBufferNano.computeStringSize(6, this.language)) + CodedOutputByteBufferNano.computeInt32Size(7, this.count);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Nested messages are merged into existing objects when present instead of
                // replaced.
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
                // Tag 34 is field 4 as a string; 42 and 50 are fields 5 and 6 as strings; 56 is
                // field 7 as the varint count.
                this.storyId = input.readString();
            } else if (tag == 42) {
                this.questionType = input.readString();
            } else if (tag == 50) {
                this.language = input.readString();
            } else if (tag == 56) {
                this.count = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                // Unknown tags are skipped; a false result ends parsing early.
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
        // These four are written whatever their values, matching the size computation.
        output.writeString(4, this.storyId);
        output.writeString(5, this.questionType);
        output.writeString(6, this.language);
        output.writeInt32(7, this.count);
        super.writeTo(output);
    }
}
