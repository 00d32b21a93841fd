/*
 * Holds a category, made of an id, a name and a list of VPBProp messages, and converts it to and
 * from the protobuf wire format. The props list is field 3, written as one entry per non-null
 * element. mergeFrom reads a run of such entries in one step and appends them to any props already
 * present. emptyArray hands out one shared zero-length array for callers that need an empty
 * PropCategory list.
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

public final class VCProto$PropCategory extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PropCategory> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PropCategory.class);
    /**
     * Volatile so that other threads see the lazily created array fully built.
     */
    public static volatile VCProto$PropCategory[] _emptyArray;
    public int categoryId;
    public String categoryName;
    public VCProto$VPBProp[] props;

    public VCProto$PropCategory() {
        this.categoryId = 0;
        this.categoryName = "";
        // Starts as a shared empty array rather than null, though size and write also tolerate
        // null.
        this.props = VCProto$VPBProp.emptyArray();
        this.cachedSize = -1;
    }

    public static VCProto$PropCategory[] emptyArray() {
        // Double-checked: the lock is taken only while the array is still null, and the second
        // check stops two threads from both creating it.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VCProto$PropCategory[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = (super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.categoryId)) + CodedOutputByteBufferNano.computeStringSize(2, this.categoryName);
        // Null elements are skipped, so they add no bytes and the parsed copy comes back shorter.
        if (this.props != null && this.props.length > 0) {
            for (int i = 0; i < this.props.length; i++) {
                VCProto$VPBProp prop = this.props[i];
                if (prop != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, prop);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                break;
            } else if (readTag == 8) {
                this.categoryId = codedInputByteBufferNano.readInt32();
            } else if (readTag == 18) {
                this.categoryName = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                // Counts how many field-3 entries follow in a row, starting with the one whose tag
                // was just read, without consuming them.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                int length = this.props == null ? 0 : this.props.length;
                // Existing props are kept and the new ones appended: 2 held plus 3 incoming gives
                // an array of 5.
                VCProto$VPBProp[] newProps = new VCProto$VPBProp[(length + repeatedFieldArrayLength)];
                if (length != 0) {
                    System.arraycopy(this.props, 0, newProps, 0, length);
                }
                // All but the last entry are read here, and readTag after each consumes the next
                // entry's tag 26. In the example, indices 2 and 3 are filled in this loop.
                while (length < newProps.length - 1) {
                    newProps[length] = new VCProto$VPBProp();
                    codedInputByteBufferNano.readMessage(newProps[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                // The last entry, index 4 in the example, is read without a following readTag, so
                // the outer loop reads the next tag itself.
                newProps[length] = new VCProto$VPBProp();
                codedInputByteBufferNano.readMessage(newProps[length]);
                this.props = newProps;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The id and name are always written, so even an empty category costs 4 bytes; the order
        // must match computeSerializedSize.
        codedOutputByteBufferNano.writeInt32(1, this.categoryId);
        codedOutputByteBufferNano.writeString(2, this.categoryName);
        if (this.props != null && this.props.length > 0) {
            for (int i = 0; i < this.props.length; i++) {
                VCProto$VPBProp prop = this.props[i];
                if (prop != null) {
                    codedOutputByteBufferNano.writeMessage(3, prop);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }
}
