/*
 * Describes the device as a protobuf nano message with 26 fields, numbered 1 to 25 and 27. Most
 * are strings, plus several int32 values and two doubles. computeSerializedSize and writeTo share
 * one rule per field. Fields 1 to 5, 18 and 19 are always emitted. The rest are emitted only when
 * non-empty or nonzero, or, for the doubles, when not bit-identical to 0.0. mergeFrom decodes a
 * tag stream into the same fields and skips any tag it does not recognise, including any for field
 * number 26.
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

public final class VCProto$DeviceInfo extends ParcelableMessageNano {
    /**
     * The String fields must be non-null, because both the size and the write path dereference
     * them.
     */
    public String platform;
    public String deviceId;
    public String model;
    public String brand;
    public String osVersion;
    public String manufacturer;
    public String resolution;
    public String language;
    public String androidId;
    public String timezone;
    public String country;
    public String networkType;
    public String carrier;
    /**
     * intField14 is sent only when nonzero. With field number 14 its tag is 112, which fits in 1
     * byte.
     */
    public int intField14;
    public String simOperator;
    public String cpuAbi;
    public String totalMemory;
    public String totalStorage;
    /**
     * intField19 is always sent. A value of 0 still costs 3 bytes: a 2-byte tag, since 19 * 8 =
     * 152, plus a 1-byte value.
     */
    public int intField19;
    /**
     * Both doubles are compared by raw bits, so -0.0 and NaN are sent and only positive zero is
     * omitted. A sent value costs 10 bytes: a 2-byte tag and 8 fixed bytes.
     */
    public double doubleField20;
    public double doubleField21;
    public String adid;
    public int intField23;
    public int intField24;
    public int intField25;
    public String appInstanceId;
    public static final Parcelable.Creator<VCProto$DeviceInfo> CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$DeviceInfo.class);

    public VCProto$DeviceInfo() {
        this.platform = "";
        this.deviceId = "";
        this.model = "";
        this.brand = "";
        this.osVersion = "";
        this.manufacturer = "";
        this.resolution = "";
        this.language = "";
        this.androidId = "";
        this.timezone = "";
        this.country = "";
        this.networkType = "";
        this.carrier = "";
        this.intField14 = 0;
        this.simOperator = "";
        this.cpuAbi = "";
        this.totalMemory = "";
        this.totalStorage = "";
        this.intField19 = 0;
        this.doubleField20 = 0;
        this.doubleField21 = 0;
        this.adid = "";
        this.intField23 = 0;
        this.intField24 = 0;
        this.intField25 = 0;
        this.appInstanceId = "";
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        int baseSize = super.computeSerializedSize();
        // Fields 1 to 5 are counted even when empty, at a minimum of 2 bytes each.
        int size = CodedOutputByteBufferNano.computeStringSize(1, this.platform) + baseSize + CodedOutputByteBufferNano.computeStringSize(2, this.deviceId) + CodedOutputByteBufferNano.computeStringSize(3, this.model) + CodedOutputByteBufferNano.computeStringSize(4, this.brand) + CodedOutputByteBufferNano.computeStringSize(5, this.osVersion);
        if(!this.manufacturer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.manufacturer);
        }

        if(!this.resolution.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.resolution);
        }

        if(!this.language.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.language);
        }

        if(!this.androidId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.androidId);
        }

        if(!this.timezone.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.timezone);
        }

        if(!this.country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.country);
        }

        if(!this.networkType.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.networkType);
        }

        if(!this.carrier.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(13, this.carrier);
        }

        // value is reused for each optional int field. Zero adds nothing, while intField14 = 1
        // adds 2 bytes.
        int value = this.intField14;
        if(value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, value);
        }

        if(!this.simOperator.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.simOperator);
        }

        if(!this.cpuAbi.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(16, this.cpuAbi);
        }

        if(!this.totalMemory.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(17, this.totalMemory);
        }

        // totalStorage and intField19 are counted unconditionally, unlike the optional fields
        // around them. When totalStorage is empty and intField19 is 0, they still add 3 + 3 bytes.
        size = size + CodedOutputByteBufferNano.computeStringSize(18, this.totalStorage) + CodedOutputByteBufferNano.computeInt32Size(19, this.intField19);
        // Comparing with doubleToLongBits rather than != 0.0 keeps -0.0, whose bits differ from
        // +0.0, and NaN, which never equals anything.
        if(Double.doubleToLongBits(this.doubleField20) != Double.doubleToLongBits(0.0)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(20, this.doubleField20);
        }

        if(Double.doubleToLongBits(this.doubleField21) != Double.doubleToLongBits(0.0)) {
            size += CodedOutputByteBufferNano.computeDoubleSize(21, this.doubleField21);
        }

        if(!this.adid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.adid);
        }

        // Fields 23 to 25 each need a 2-byte tag, so a value of 1 in any of them adds 3 bytes.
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

        // appInstanceId is field 27 with tag 218. No field 26 is declared, so the numbering jumps
        // from 25.
        return this.appInstanceId.equals("") ? size : size + CodedOutputByteBufferNano.computeStringSize(27, this.appInstanceId);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Assignments here merge into the existing object. Nothing is cleared first, so a field
        // absent from the input keeps its old value.
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                // readTag returns 0 once the input is exhausted. The break leads to the return
                // after the switch.
                case 0: {
                    break;
                }
                case 10: {
                    this.platform = input.readString();
                    continue;
                }
                case 18: {
                    this.deviceId = input.readString();
                    continue;
                }
                case 26: {
                    this.model = input.readString();
                    continue;
                }
                case 34: {
                    this.brand = input.readString();
                    continue;
                }
                case 42: {
                    this.osVersion = input.readString();
                    continue;
                }
                case 50: {
                    this.manufacturer = input.readString();
                    continue;
                }
                case 58: {
                    this.resolution = input.readString();
                    continue;
                }
                case 66: {
                    this.language = input.readString();
                    continue;
                }
                case 74: {
                    this.androidId = input.readString();
                    continue;
                }
                case 82: {
                    this.timezone = input.readString();
                    continue;
                }
                case 90: {
                    this.country = input.readString();
                    continue;
                }
                case 98: {
                    this.networkType = input.readString();
                    continue;
                }
                case 106: {
                    this.carrier = input.readString();
                    continue;
                }
                // Tag 112 is field 14 with wire type 0 (14 * 8).
                case 112: {
                    this.intField14 = input.readInt32();
                    continue;
                }
                case 122: {
                    this.simOperator = input.readString();
                    continue;
                }
                case 130: {
                    this.cpuAbi = input.readString();
                    continue;
                }
                case 138: {
                    this.totalMemory = input.readString();
                    continue;
                }
                case 146: {
                    this.totalStorage = input.readString();
                    continue;
                }
                case 152: {
                    this.intField19 = input.readInt32();
                    continue;
                }
                // Tag 161 is field 20 with wire type 1, the 64-bit fixed type, which readDouble
                // consumes as 8 bytes. Tag 169 below is field 21 with the same wire type.
                case 161: {
                    this.doubleField20 = input.readDouble();
                    continue;
                }
                case 169: {
                    this.doubleField21 = input.readDouble();
                    continue;
                }
                case 178: {
                    this.adid = input.readString();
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
                // Tag 218 is field 27 with wire type 2 (27 * 8 + 2). Any tag carrying field number
                // 26 falls to the default branch.
                case 218: {
                    this.appInstanceId = input.readString();
                    continue;
                }
                // Unrecognised tags are skipped. When parseUnknownField returns false, the loop
                // exits through the return below.
                default: {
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
        // Fields 1 to 5 are written even when empty, matching their unconditional size terms.
        output.writeString(1, this.platform);
        output.writeString(2, this.deviceId);
        output.writeString(3, this.model);
        output.writeString(4, this.brand);
        output.writeString(5, this.osVersion);
        if(!this.manufacturer.equals("")) {
            output.writeString(6, this.manufacturer);
        }

        if(!this.resolution.equals("")) {
            output.writeString(7, this.resolution);
        }

        if(!this.language.equals("")) {
            output.writeString(8, this.language);
        }

        if(!this.androidId.equals("")) {
            output.writeString(9, this.androidId);
        }

        if(!this.timezone.equals("")) {
            output.writeString(10, this.timezone);
        }

        if(!this.country.equals("")) {
            output.writeString(11, this.country);
        }

        if(!this.networkType.equals("")) {
            output.writeString(12, this.networkType);
        }

        if(!this.carrier.equals("")) {
            output.writeString(13, this.carrier);
        }

        int value = this.intField14;
        if(value != 0) {
            output.writeInt32(14, value);
        }

        if(!this.simOperator.equals("")) {
            output.writeString(15, this.simOperator);
        }

        if(!this.cpuAbi.equals("")) {
            output.writeString(16, this.cpuAbi);
        }

        if(!this.totalMemory.equals("")) {
            output.writeString(17, this.totalMemory);
        }

        // totalStorage and intField19 are written regardless of value, as computeSerializedSize
        // assumes.
        output.writeString(18, this.totalStorage);
        output.writeInt32(19, this.intField19);
        // This check must stay identical to the one in computeSerializedSize. Otherwise a -0.0 or
        // NaN would be counted and not written, or written and not counted.
        if(Double.doubleToLongBits(this.doubleField20) != Double.doubleToLongBits(0.0)) {
            output.writeDouble(20, this.doubleField20);
        }

        if(Double.doubleToLongBits(this.doubleField21) != Double.doubleToLongBits(0.0)) {
            output.writeDouble(21, this.doubleField21);
        }

        if(!this.adid.equals("")) {
            output.writeString(22, this.adid);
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

        // appInstanceId is written last, under field number 27.
        if(!this.appInstanceId.equals("")) {
            output.writeString(27, this.appInstanceId);
        }

        // The base class appends its own part after all declared fields.
        super.writeTo(output);
    }
}
