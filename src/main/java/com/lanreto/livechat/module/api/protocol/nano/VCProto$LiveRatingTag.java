/*
 * Holds one name/value pair of strings as protobuf nano fields 1 and 2, both always encoded, and
 * supplies the shared zero-length array that LiveRatingInfo uses as the default for both of its
 * tag lists.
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

public final class VCProto$LiveRatingTag extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$LiveRatingTag> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$LiveRatingTag.class);
    /**
     * volatile so a thread that reads a non-null reference also sees the finished array built
     * under the lock.
     */
    public static volatile VCProto$LiveRatingTag[] cachedTags;
    public String name;
    public String value;

    // Returns the shared empty array, creating it on first use
    public static VCProto$LiveRatingTag[] getCachedTags() {
        if (cachedTags == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock because another thread may have created the array
                // while this one waited, keeping a single shared instance.
                if (cachedTags == null) {
                    cachedTags = new VCProto$LiveRatingTag[0];
                }
            }
        }
        return cachedTags;
    }

    @Override
    public final int computeSerializedSize() {
        // Empty strings still cost a tag byte and a zero-length byte each, so a default tag takes
        // 4 bytes plus the superclass part.
        return (super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name)) + CodedOutputByteBufferNano.computeStringSize(2, this.value);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int i = input.readTag();
            if (i == 0) {
                return this;
            }
            // 10 and 18 are fields 1 and 2, both length-delimited; a repeated field replaces the
            // earlier string.
            if (i == 10) {
                this.name = input.readString();
            } else if (i == 18) {
                this.value = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, i)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.name);
        output.writeString(2, this.value);
        super.writeTo(output);
    }

    public VCProto$LiveRatingTag() {
        this.name = "";
        this.value = "";
        this.cachedSize = -1;
    }
}
