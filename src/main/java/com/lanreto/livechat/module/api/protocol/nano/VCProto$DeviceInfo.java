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
 * Field numbers run 1 to 25, plus 27. Field 26 has no case, so its tag is skipped like any unknown
 * field. Fields 1 to 5, 18 and 19 are always written; all others are omitted at their default.
 */
public final class VCProto$DeviceInfo extends ParcelableMessageNano {
    public String stringField1;
    public String stringField2;
    public String stringField3;
    public String stringField4;
    public String stringField5;
    public String stringField6;
    public String stringField7;
    public String stringField8;
    public String stringField9;
    public String stringField10;
    public String stringField11;
    public String stringField12;
    public String stringField13;
    public int intField14;
    public String stringField15;
    public String stringField16;
    public String stringField17;
    public String stringField18;
    public int intField19;
    public double doubleField20;
    public double doubleField21;
    public String stringField22;
    public int intField23;
    public int intField24;
    public int intField25;
    public String stringField27;
    public static final Parcelable.Creator<VCProto$DeviceInfo> CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$DeviceInfo.class);

    /**
     * Strings start as "" so that the equals checks and string encoders never meet null. Assigning
     * null to any string field later makes sizing or writing throw.
     */
    public VCProto$DeviceInfo() {
        this.stringField1 = "";
        this.stringField2 = "";
        this.stringField3 = "";
        this.stringField4 = "";
        this.stringField5 = "";
        this.stringField6 = "";
        this.stringField7 = "";
        this.stringField8 = "";
        this.stringField9 = "";
        this.stringField10 = "";
        this.stringField11 = "";
        this.stringField12 = "";
        this.stringField13 = "";
        this.intField14 = 0;
        this.stringField15 = "";
        this.stringField16 = "";
        this.stringField17 = "";
        this.stringField18 = "";
        this.intField19 = 0;
        this.doubleField20 = 0;
        this.doubleField21 = 0;
        this.stringField22 = "";
        this.intField23 = 0;
        this.intField24 = 0;
        this.intField25 = 0;
        this.stringField27 = "";
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Every condition below must mirror writeTo exactly, or the size of the preallocated
        // buffer will not equal the bytes written. With all defaults, fields 1 to 5 add 5 × 2 = 10
        // bytes and nothing else is added before field 18.
        int baseSize = super.computeSerializedSize();
        int size = CodedOutputByteBufferNano.computeStringSize(1, this.stringField1) + baseSize + CodedOutputByteBufferNano.computeStringSize(2, this.stringField2) + CodedOutputByteBufferNano.computeStringSize(3, this.stringField3) + CodedOutputByteBufferNano.computeStringSize(4, this.stringField4) + CodedOutputByteBufferNano.computeStringSize(5, this.stringField5);
        if(!this.stringField6.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.stringField6);
        }

        if(!this.stringField7.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.stringField7);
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

        if(!this.stringField11.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.stringField11);
        }

        if(!this.stringField12.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.stringField12);
        }

        if(!this.stringField13.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.stringField13);
        }

        // value is reused for fields 14, 23, 24 and 25. A negative value costs a 10-byte varint
        // plus its tag.
        int value = this.intField14;
        if(value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, value);
        }

        if(!this.stringField15.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.stringField15);
        }

        if(!this.stringField16.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.stringField16);
        }

        if(!this.stringField17.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.stringField17);
        }

        // Fields 18 and 19 are counted even when "" or 0. Their tags, 146 (18<<3|2) and 152
        // (19<<3|0), each take two bytes. An empty field 18 therefore adds 3 bytes and a zero
        // field 19 adds 3 more, so a fully default message is 16 bytes.
        size = size + CodedOutputByteBufferNano.computeStringSize(18, this.stringField18) + CodedOutputByteBufferNano.computeInt32Size(19, this.intField19);
        // Bit patterns are compared rather than values. Negative zero differs from 0.0 in its bits
        // and is written; NaN is written as well. Only positive zero is skipped. A written double
        // costs a two-byte tag plus 8 fixed bytes, 10 in all.
        if(Double.doubleToLongBits(this.doubleField20) != Double.doubleToLongBits(0.0)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(20, this.doubleField20);
        }

        if(Double.doubleToLongBits(this.doubleField21) != Double.doubleToLongBits(0.0)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(21, this.doubleField21);
        }

        if(!this.stringField22.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.stringField22);
        }

        value = this.intField23;
        if(value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(23, value);
        }

        value = this.intField24;
        if(value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(24, value);
        }

        value = this.intField25;
        if(value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(25, value);
        }

        return this.stringField27.equals("") ? size : size + CodedOutputByteBufferNano.computeStringSize(27, this.stringField27);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            // A 0 tag from readTag means end of input. The break reaches the return after the
            // switch.
            switch(tag) {
                case 0: {
                    break;
                }
                case 10: {
                    this.stringField1 = input.readString();
                    continue;
                }
                case 18: {
                    this.stringField2 = input.readString();
                    continue;
                }
                case 26: {
                    this.stringField3 = input.readString();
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
                case 58: {
                    this.stringField7 = input.readString();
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
                case 90: {
                    this.stringField11 = input.readString();
                    continue;
                }
                case 98: {
                    this.stringField12 = input.readString();
                    continue;
                }
                case 106: {
                    this.stringField13 = input.readString();
                    continue;
                }
                // 112 is 14<<3|0, field 14 as a varint.
                case 112: {
                    this.intField14 = input.readInt32();
                    continue;
                }
                case 122: {
                    this.stringField15 = input.readString();
                    continue;
                }
                case 130: {
                    this.stringField16 = input.readString();
                    continue;
                }
                case 138: {
                    this.stringField17 = input.readString();
                    continue;
                }
                case 146: {
                    this.stringField18 = input.readString();
                    continue;
                }
                case 152: {
                    this.intField19 = input.readInt32();
                    continue;
                }
                // 161 is 20<<3|1. Wire type 1 is fixed 64-bit, which readDouble consumes as
                // exactly 8 bytes.
                case 161: {
                    this.doubleField20 = input.readDouble();
                    continue;
                }
                case 169: {
                    this.doubleField21 = input.readDouble();
                    continue;
                }
                case 178: {
                    this.stringField22 = input.readString();
                    continue;
                }
                case 184: {
                    this.intField23 = input.readInt32();
                    continue;
                }
                case 192: {
                    this.intField24 = input.readInt32();
                    continue;
                }
                case 200: {
                    this.intField25 = input.readInt32();
                    continue;
                }
                // 218 is 27<<3|2, field 27 length-delimited.
                case 218: {
                    this.stringField27 = input.readString();
                    continue;
                }
                default: {
                    // False comes back only for an end-group tag, which ends this message. Other
                    // unknown fields are skipped and not kept.
                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }

                    continue;
                }
            }

            return this;
        }
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.stringField1);
        output.writeString(2, this.stringField2);
        output.writeString(3, this.stringField3);
        output.writeString(4, this.stringField4);
        output.writeString(5, this.stringField5);
        if(!this.stringField6.equals("")) {
            output.writeString(6, this.stringField6);
        }

        if(!this.stringField7.equals("")) {
            output.writeString(7, this.stringField7);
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

        if(!this.stringField11.equals("")) {
            output.writeString(11, this.stringField11);
        }

        if(!this.stringField12.equals("")) {
            output.writeString(12, this.stringField12);
        }

        if(!this.stringField13.equals("")) {
            output.writeString(13, this.stringField13);
        }

        int value = this.intField14;
        if(value != 0) {
            output.writeInt32(14, value);
        }

        if(!this.stringField15.equals("")) {
            output.writeString(15, this.stringField15);
        }

        if(!this.stringField16.equals("")) {
            output.writeString(16, this.stringField16);
        }

        if(!this.stringField17.equals("")) {
            output.writeString(17, this.stringField17);
        }

        // Fields 18 and 19 are written unconditionally, matching their unconditional count in
        // computeSerializedSize.
        output.writeString(18, this.stringField18);
        output.writeInt32(19, this.intField19);
        // This uses the same bit comparison as the size path. Keeping the two identical ensures
        // negative zero is both counted and written.
        if(Double.doubleToLongBits(this.doubleField20) != Double.doubleToLongBits(0.0)) {
            output.writeDouble(20, this.doubleField20);
        }

        if(Double.doubleToLongBits(this.doubleField21) != Double.doubleToLongBits(0.0)) {
            output.writeDouble(21, this.doubleField21);
        }

        if(!this.stringField22.equals("")) {
            output.writeString(22, this.stringField22);
        }

        value = this.intField23;
        if(value != 0) {
            output.writeInt32(23, value);
        }

        value = this.intField24;
        if(value != 0) {
            output.writeInt32(24, value);
        }

        value = this.intField25;
        if(value != 0) {
            output.writeInt32(25, value);
        }

        if(!this.stringField27.equals("")) {
            output.writeString(27, this.stringField27);
        }

        super.writeTo(output);
    }
}
