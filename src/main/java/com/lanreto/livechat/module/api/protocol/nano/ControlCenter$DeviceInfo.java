/*
 * Describes the device in fourteen fields, covering identifiers, hardware, network, locale and
 * timezone. writeTo emits them in field-number order: fields 1 to 5 and 8 to 12 always, while
 * networkType, sdkVersion, locale and timezone appear only when non-empty or non-zero.
 * computeSerializedSize applies the same tests so its sum matches the written bytes, and mergeFrom
 * maps each tag back to its field. The fields are declared alphabetically, which has no bearing on
 * their wire order.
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

public final class ControlCenter$DeviceInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<ControlCenter$DeviceInfo> CREATOR = new ParcelableMessageNanoCreator<ControlCenter$DeviceInfo>(ControlCenter$DeviceInfo.class);
    public String androidId = "";
    public String brand = "";
    public String deviceId = "";
    public String ipAddress = "";
    public String locale = "";
    public String macAddress = "";
    public String model = "";
    public String networkType = "";
    public String osVersion = "";
    public int screenDensity = 0;
    public String screenResolution = "";
    public int sdkVersion = 0;
    public String serialNumber = "";
    public String timezone = "";

    public ControlCenter$DeviceInfo() {
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        // Fields 1 to 5 are counted unconditionally, so five empty strings still add 10 bytes, two
        // per field.
        int computeSerializedSize2 = ((((computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(1, this.deviceId)) + CodedOutputByteBufferNano.computeStringSize(2, this.model)) + CodedOutputByteBufferNano.computeStringSize(3, this.osVersion)) + CodedOutputByteBufferNano.computeStringSize(4, this.brand)) + CodedOutputByteBufferNano.computeStringSize(5, this.screenResolution);
        if (!this.networkType.equals("")) {
            computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(6, this.networkType);
        }
        // sdkVersion 0 is dropped, unlike screenDensity below, which is counted even when 0; a
        // reader of an omitted sdkVersion sees its default 0 anyway.
        if (this.sdkVersion != 0) {
            computeSerializedSize2 += CodedOutputByteBufferNano.computeInt32Size(7, this.sdkVersion);
        }
        computeSerializedSize2 = (computeSerializedSize2 + CodedOutputByteBufferNano.computeStringSize(8, this.macAddress)) + CodedOutputByteBufferNano.computeStringSize(9, this.androidId);
        computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(10, this.serialNumber);
        computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(11, this.ipAddress);
        // Field 12 still costs 2 bytes when screenDensity is 0, matching the unconditional
        // writeInt32 in writeTo.
        computeSerializedSize2 += CodedOutputByteBufferNano.computeInt32Size(12, this.screenDensity);
        if (!this.locale.equals("")) {
            computeSerializedSize2 += CodedOutputByteBufferNano.computeStringSize(13, this.locale);
        }
        // Returning early for an empty timezone is the same test writeTo uses to skip field 14.
        if (this.timezone.equals("")) {
            return computeSerializedSize2;
        }
        return computeSerializedSize2 + CodedOutputByteBufferNano.computeStringSize(14, this.timezone);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case tag is the field number times eight plus the wire type. String fields use
            // type 2, so 114 is field 14; the two int fields use type 0, giving 56 for field 7 and
            // 96 for field 12.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.deviceId = input.readString();
                    break;
                case 18:
                    this.model = input.readString();
                    break;
                case 26:
                    this.osVersion = input.readString();
                    break;
                case 34:
                    this.brand = input.readString();
                    break;
                case 42:
                    this.screenResolution = input.readString();
                    break;
                case 50:
                    this.networkType = input.readString();
                    break;
                case 56:
                    this.sdkVersion = input.readInt32();
                    break;
                case 66:
                    this.macAddress = input.readString();
                    break;
                case 74:
                    this.androidId = input.readString();
                    break;
                case 82:
                    this.serialNumber = input.readString();
                    break;
                case 90:
                    this.ipAddress = input.readString();
                    break;
                case 96:
                    this.screenDensity = input.readInt32();
                    break;
                case 106:
                    this.locale = input.readString();
                    break;
                case 114:
                    this.timezone = input.readString();
                    break;
                default:
                    // A tag outside the known set is skipped and parsing goes on; only a false
                    // result from the skip ends it early, returning what was already read.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The write order follows field numbers and the size sum above. A new field needs an entry
        // in both methods and a case in mergeFrom.
        output.writeString(1, this.deviceId);
        output.writeString(2, this.model);
        output.writeString(3, this.osVersion);
        output.writeString(4, this.brand);
        output.writeString(5, this.screenResolution);
        if (!this.networkType.equals("")) {
            output.writeString(6, this.networkType);
        }
        if (this.sdkVersion != 0) {
            output.writeInt32(7, this.sdkVersion);
        }
        // Fields 8 to 11 are written even when empty, so each costs at least 2 bytes.
        output.writeString(8, this.macAddress);
        output.writeString(9, this.androidId);
        output.writeString(10, this.serialNumber);
        output.writeString(11, this.ipAddress);
        output.writeInt32(12, this.screenDensity);
        if (!this.locale.equals("")) {
            output.writeString(13, this.locale);
        }
        if (!this.timezone.equals("")) {
            output.writeString(14, this.timezone);
        }
        super.writeTo(output);
    }
}
