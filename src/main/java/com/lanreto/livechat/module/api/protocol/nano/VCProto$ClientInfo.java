package com.lanreto.livechat.module.api.protocol.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;
import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import java.io.IOException;

/**
 * Wire message with eleven fields. Fields 1 to 5 are written on every call, even as "" or 0.
 * Fields 6 to 11 are left out at their defaults, so a receiver cannot tell an unset field 6 to 11
 * from one holding "" or 0.
 */
public final class VCProto$ClientInfo extends ParcelableMessageNano {
    public String stringField1;
    public String stringField2;
    public int intField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public int intField7;
    public String stringField8;
    public String stringField9;
    public String stringField10;
    public int intField11;
    public static final Parcelable.Creator<VCProto$ClientInfo> CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$ClientInfo.class);

    /**
     * Strings start as "" rather than null because the size and write paths call equals on them
     * and encode them directly, so a null assigned later makes either method throw.
     */
    public VCProto$ClientInfo() {
        this.stringField1 = "";
        this.stringField2 = "";
        this.intField3 = 0;
        this.stringField4 = "";
        this.stringField5 = "";
        this.stringField6 = "";
        this.intField7 = 0;
        this.stringField8 = "";
        this.stringField9 = "";
        this.stringField10 = "";
        this.intField11 = 0;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // The fields counted here must match the fields writeTo emits, or the sized buffer and the
        // bytes written disagree. For example, stringField1 = "abc" adds 5 bytes: 1 tag byte, 1
        // length byte and 3 data bytes. An empty field 1 to 5 still adds 2 bytes.
        int baseSize = super.computeSerializedSize();
        // Fields 1 to 5 are always serialized
        int size = baseSize + CodedOutputByteBufferNano.computeStringSize(1, this.stringField1) + CodedOutputByteBufferNano.computeStringSize(2, this.stringField2) + CodedOutputByteBufferNano.computeInt32Size(3, this.intField3) + CodedOutputByteBufferNano.computeStringSize(4, this.stringField4) + CodedOutputByteBufferNano.computeStringSize(5, this.stringField5);
        if(!this.stringField6.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.stringField6);
        }

        // A negative int32 is sign-extended to a 10-byte varint, so intField7 = -1 costs 11 bytes
        // including its tag.
        int value7 = this.intField7;
        if(value7 != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, value7);
        }

        if(!this.stringField8.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.stringField8);
        }

        if(!this.stringField9.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.stringField9);
        }

        if(!this.stringField10.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.stringField10);
        }

        int value11 = this.intField11;
        return value11 == 0 ? size : size + CodedOutputByteBufferNano.computeInt32Size(11, value11);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // Each tag is the field number shifted left by 3 with the wire type in the low bits.
            // For example, 10 is field 1 length-delimited (1<<3|2) and 24 is field 3 varint
            // (3<<3|0).
            int tag = input.readTag();
            // When a field appears more than once in the input, the last value read overwrites the
            // earlier ones.
            switch(tag) {
                // readTag returns 0 once the input is exhausted, which ends the merge.
                case 0: {
                    return this;
                }
                case 10: {
                    this.stringField1 = input.readString();
                    continue;
                }
                case 18: {
                    this.stringField2 = input.readString();
                    continue;
                }
                case 24: {
                    this.intField3 = input.readInt32();
                    continue;
                }
                case 34: {
                    this.stringField4 = input.readString();
                    continue;
                }
                case 42: {
                    this.stringField5 = input.readString();
                    continue;
                }
                case 50: {
                    this.stringField6 = input.readString();
                    continue;
                }
                case 56: {
                    this.intField7 = input.readInt32();
                    continue;
                }
                case 66: {
                    this.stringField8 = input.readString();
                    continue;
                }
                case 74: {
                    this.stringField9 = input.readString();
                    continue;
                }
                case 82: {
                    this.stringField10 = input.readString();
                    continue;
                }
                case 88: {
                    this.intField11 = input.readInt32();
                    continue;
                }
                default: {
                    // Unknown fields are skipped, not kept. False comes back only for an end-group
                    // tag, and that ends this message.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }

                    continue;
                }
            }
        }
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order. Keep this list and computeSerializedSize in
        // step when adding a field.
        output.writeString(1, this.stringField1);
        output.writeString(2, this.stringField2);
        output.writeInt32(3, this.intField3);
        output.writeString(4, this.stringField4);
        output.writeString(5, this.stringField5);
        if(!this.stringField6.equals("")) {
            output.writeString(6, this.stringField6);
        }

        int value7 = this.intField7;
        if(value7 != 0) {
            output.writeInt32(7, value7);
        }

        if(!this.stringField8.equals("")) {
            output.writeString(8, this.stringField8);
        }

        if(!this.stringField9.equals("")) {
            output.writeString(9, this.stringField9);
        }

        if(!this.stringField10.equals("")) {
            output.writeString(10, this.stringField10);
        }

        int value11 = this.intField11;
        if(value11 != 0) {
            output.writeInt32(11, value11);
        }

        super.writeTo(output);
    }
}
