/*
 * Wraps a list of ControlCenter$Api entries as repeated field 1, written as one tagged element per
 * entry. mergeFrom appends incoming entries to the existing array rather than replacing it. Every
 * new group starts out pointing at the one shared zero-length Api array.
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

public final class ControlCenter$ApiGroup extends ParcelableMessageNano {
    public static final Parcelable.Creator<ControlCenter$ApiGroup> CREATOR = new ParcelableMessageNanoCreator<ControlCenter$ApiGroup>(ControlCenter$ApiGroup.class);
    // Shared empty array, created lazily by ControlCenter$ApiGroupList
    public static volatile ControlCenter$ApiGroup[] emptyArray;
    public ControlCenter$Api[] apis;

    public ControlCenter$ApiGroup() {
        // Double-checked lazy creation: the volatile read skips the lock once the shared array
        // exists, and the second check under InternalNano.LAZY_INIT_LOCK stops two threads from
        // each installing their own.
        if (ControlCenter$Api.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ControlCenter$Api.emptyArray == null) {
                    ControlCenter$Api.emptyArray = new ControlCenter$Api[0];
                }
            }
        }
        this.apis = ControlCenter$Api.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Null slots are skipped here and in writeTo alike, so the computed size stays equal to
        // the bytes written.
        if (this.apis != null && this.apis.length > 0) {
            for (int i = 0; i < this.apis.length; i++) {
                ControlCenter$Api element = this.apis[i];
                if (element != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts how many consecutive tag-10 entries follow, starting with the one just
                // read, without consuming them; the array then grows by that count in one step.
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int length = this.apis == null ? 0 : this.apis.length;
                ControlCenter$Api[] newArray = new ControlCenter$Api[(length + i)];
                if (length != 0) {
                    System.arraycopy(this.apis, 0, newArray, 0, length);
                }
                // Each element but the last is followed on the wire by another tag 10, which
                // readTag consumes before the next read. Example: 2 existing apis and 3 incoming
                // give an array of 5; indices 2 and 3 are read here, and index 4 is read below
                // with no trailing readTag.
                while (length < newArray.length - 1) {
                    newArray[length] = new ControlCenter$Api();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                newArray[length] = new ControlCenter$Api();
                input.readMessage(newArray[length]);
                this.apis = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.apis != null && this.apis.length > 0) {
            for (int i = 0; i < this.apis.length; i++) {
                ControlCenter$Api element = this.apis[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
