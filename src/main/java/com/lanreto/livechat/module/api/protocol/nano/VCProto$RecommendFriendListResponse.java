/*
 * Holds a friend-recommendation reply in protobuf nano form: an int errorCode as field 1 and a
 * repeated list of anchor records as field 2. The constructor points anchors at one shared
 * zero-length array, built once under the library's lazy-init lock, so a new instance starts with
 * a non-null array. writeTo and computeSerializedSize both always emit errorCode, then each
 * non-null anchor in array order. mergeFrom appends incoming anchors to the current array rather
 * than replacing it.
 */
package com.lanreto.livechat.module.api.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

public final class VCProto$RecommendFriendListResponse extends ParcelableMessageNano {
    public static final Creator<VCProto$RecommendFriendListResponse> CREATOR = new ParcelableMessageNanoCreator((Class) VCProto$RecommendFriendListResponse.class);
    public VCProto$AnchorInfo[] anchors;
    public int errorCode = 0;

    public VCProto$RecommendFriendListResponse() {
        // The unlocked test skips the lock once the array exists. The second test inside the lock
        // stops two threads from each creating an array.
        if (VCProto$AnchorInfo.emptyInfos == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$AnchorInfo.emptyInfos == null) {
                    VCProto$AnchorInfo.emptyInfos = new VCProto$AnchorInfo[0];
                }
            }
        }
        // Every new instance shares this array. Because it has zero length, it has no slots that
        // could be altered.
        this.anchors = VCProto$AnchorInfo.emptyInfos;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.errorCode);
        VCProto$AnchorInfo[] anchors = this.anchors;
        // A null or empty array adds nothing beyond errorCode.
        if (anchors != null && anchors.length > 0) {
            int i = 0;
            while (true) {
                VCProto$AnchorInfo[] currentAnchors = this.anchors;
                if (i >= currentAnchors.length) {
                    break;
                }
                VCProto$AnchorInfo anchorInfo = currentAnchors[i];
                // Null slots are skipped here and in writeTo, so they disappear on the wire. For
                // example, [a, null, b] is sent as two anchors.
                if (anchorInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, anchorInfo);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag == 8) {
                    this.errorCode = input.readInt32();
                } else if (tag == 18) {
                    // Counts how many consecutive field-2 tags start here, including the one just
                    // read, so the array grows once for the whole run. The input is left at the
                    // start of that run.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    VCProto$AnchorInfo[] anchors = this.anchors;
                    int length = anchors == null ? 0 : anchors.length;
                    // The new array holds the old anchors followed by the run. For example, 2
                    // anchors held and 3 incoming give length 5, with slots 0 and 1 copied.
                    VCProto$AnchorInfo[] merged = new VCProto$AnchorInfo[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(anchors, 0, merged, 0, length);
                    }
                    // Each pass except the last reads one message and then the next tag, which the
                    // count showed to be 18. The final message is read after the loop, so the tag
                    // after it is left for the outer readTag.
                    while (length < merged.length - 1) {
                        merged[length] = new VCProto$AnchorInfo();
                        input.readMessage(merged[length]);
                        input.readTag();
                        length++;
                    }
                    merged[length] = new VCProto$AnchorInfo();
                    input.readMessage(merged[length]);
                    // The field is replaced only after every message in the run has been read.
                    this.anchors = merged;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.errorCode);
        VCProto$AnchorInfo[] anchors = this.anchors;
        if (anchors != null && anchors.length > 0) {
            int i = 0;
            while (true) {
                VCProto$AnchorInfo[] currentAnchors = this.anchors;
                if (i >= currentAnchors.length) {
                    break;
                }
                VCProto$AnchorInfo anchorInfo = currentAnchors[i];
                if (anchorInfo != null) {
                    output.writeMessage(2, anchorInfo);
                }
                i++;
            }
        }
        super.writeTo(output);
    }
}
