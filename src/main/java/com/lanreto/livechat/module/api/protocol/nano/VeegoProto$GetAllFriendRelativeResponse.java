/*
 * Holds a reply with an int code and a repeated list of FriendRelativeInfo messages, and converts
 * it to and from the protobuf nano wire format. code is always written as field 1, and each
 * non-null relative becomes one length-delimited field-2 entry. computeSerializedSize walks the
 * array exactly as writeTo does, so the two always agree. mergeFrom appends each run of field-2
 * entries to the current array and builds a fresh nested message for every entry.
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

public final class VeegoProto$GetAllFriendRelativeResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<VeegoProto$GetAllFriendRelativeResponse> CREATOR = new ParcelableMessageNanoCreator<>(VeegoProto$GetAllFriendRelativeResponse.class);
    public int code = 0;
    public VeegoProto$FriendRelativeInfo[] relatives;

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // code is written even when it is 0, and computeSerializedSize counts it in the same way.
        output.writeInt32(1, this.code);
        VeegoProto$FriendRelativeInfo[] relatives = this.relatives;
        if (relatives != null && relatives.length > 0) {
            int index = 0;
            while (true) {
                VeegoProto$FriendRelativeInfo[] current = this.relatives;
                if (index >= current.length) {
                    break;
                }
                VeegoProto$FriendRelativeInfo relative = current[index];
                // Null slots are dropped, so reading these bytes back yields only the non-null
                // relatives, in their original order.
                if (relative != null) {
                    output.writeMessage(2, relative);
                }
                index++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        VeegoProto$FriendRelativeInfo[] relatives = this.relatives;
        if (relatives != null && relatives.length > 0) {
            int index = 0;
            while (true) {
                VeegoProto$FriendRelativeInfo[] current = this.relatives;
                if (index >= current.length) {
                    break;
                }
                VeegoProto$FriendRelativeInfo relative = current[index];
                if (relative != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, relative);
                }
                index++;
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 as a varint; tag 18 is field 2, length-delimited.
                if (tag == 8) {
                    this.code = input.readInt32();
                } else if (tag == 18) {
                    // The count includes the tag just read plus any entries with tag 18 that
                    // directly follow it, and the stream position does not move.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    VeegoProto$FriendRelativeInfo[] relatives = this.relatives;
                    int length = relatives == null ? 0 : relatives.length;
                    // A null array counts as length 0, so the new array then holds only the
                    // incoming entries.
                    VeegoProto$FriendRelativeInfo[] newArray = new VeegoProto$FriendRelativeInfo[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(relatives, 0, newArray, 0, length);
                    }
                    // Example: 1 relative held and 2 arriving gives an array of 3. Index 1 is read
                    // here and readTag then consumes the second tag 18. Index 2 is read below, and
                    // the tag after it is left for the outer loop.
                    while (length < newArray.length - 1) {
                        // Existing elements are carried over by reference, and each incoming entry
                        // is parsed into a new instance rather than merged into an old one.
                        newArray[length] = new VeegoProto$FriendRelativeInfo();
                        input.readMessage(newArray[length]);
                        input.readTag();
                        length++;
                    }
                    newArray[length] = new VeegoProto$FriendRelativeInfo();
                    input.readMessage(newArray[length]);
                    this.relatives = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public VeegoProto$GetAllFriendRelativeResponse() {
        // Sets up one static zero-length array on first use. The second null check inside the
        // InternalNano lock keeps two threads from each creating their own array.
        if (VeegoProto$FriendRelativeInfo._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VeegoProto$FriendRelativeInfo._emptyArray == null) {
                    VeegoProto$FriendRelativeInfo._emptyArray = new VeegoProto$FriendRelativeInfo[0];
                }
            }
        }
        // New responses start with an empty, non-null relatives array.
        this.relatives = VeegoProto$FriendRelativeInfo._emptyArray;
        this.cachedSize = -1;
    }
}
