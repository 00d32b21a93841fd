/*
 * Holds a list of ControlCenter$ApiGroup messages as repeated field 1, so the structure nests
 * list, then group, then key/value pair. Each group is written with a length prefix, and reading a
 * group runs ApiGroup.mergeFrom on that slice of the input.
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

public final class ControlCenter$ApiGroupList extends ParcelableMessageNano {
    public static final Parcelable.Creator<ControlCenter$ApiGroupList> CREATOR = new ParcelableMessageNanoCreator<ControlCenter$ApiGroupList>(ControlCenter$ApiGroupList.class);
    public ControlCenter$ApiGroup[] groups;

    public ControlCenter$ApiGroupList() {
        // The empty ApiGroup array is created once under the library's shared lock and reused by
        // every list; a zero-length array has no slots to write, so sharing it carries no state
        // between instances.
        if (ControlCenter$ApiGroup.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ControlCenter$ApiGroup.emptyArray == null) {
                    ControlCenter$ApiGroup.emptyArray = new ControlCenter$ApiGroup[0];
                }
            }
        }
        this.groups = ControlCenter$ApiGroup.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.groups != null && this.groups.length > 0) {
            for (int i = 0; i < this.groups.length; i++) {
                ControlCenter$ApiGroup element = this.groups[i];
                if (element != null) {
                    // computeMessageSize adds the tag byte, the varint length and the group's own
                    // size. Example: an Api with empty key and value is 4 bytes, so a group
                    // holding it has a 6-byte payload and counts as 8 here.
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
                int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                // A null array counts as length 0; any existing groups are copied to the front and
                // new ones appended, so a later run of field 1 elsewhere in the input extends the
                // same list.
                int length = this.groups == null ? 0 : this.groups.length;
                ControlCenter$ApiGroup[] newArray = new ControlCenter$ApiGroup[(length + i)];
                if (length != 0) {
                    System.arraycopy(this.groups, 0, newArray, 0, length);
                }
                while (length < newArray.length - 1) {
                    newArray[length] = new ControlCenter$ApiGroup();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                // The final element is read without a following readTag, so the tag after the run,
                // whatever field it belongs to, is left for the outer loop to dispatch.
                newArray[length] = new ControlCenter$ApiGroup();
                input.readMessage(newArray[length]);
                this.groups = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.groups != null && this.groups.length > 0) {
            for (int i = 0; i < this.groups.length; i++) {
                ControlCenter$ApiGroup element = this.groups[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
