/*
 * Describes a payment order to be placed, as protobuf nano fields 1 to 11. It holds who is asking
 * (client, device and user parts) and what is bought (product, currency, amount and description).
 * It also holds optional attribution, a list of installed apps, a callback string and a sandbox
 * flag. productId, currency and amount are always written, while the other strings, the nested
 * parts and sandbox are dropped at their defaults. writeTo emits fields in field-number order,
 * computeSerializedSize counts the same bytes, and mergeFrom appends installed apps to any already
 * held.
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

public final class VCProto$PaymentOrderRequest extends ParcelableMessageNano {
    /**
     * Lets the message pass through an Android Parcel, with instances rebuilt from their protobuf
     * bytes.
     */
    public static final Parcelable.Creator<VCProto$PaymentOrderRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentOrderRequest.class);
    /**
     * The amount is carried as text in field 6, and nothing here parses it as a number.
     */
    public String amount;
    public VCProto$AttributeInfo attributeInfo;
    public String callbackUrl;
    public VCProto$ClientInfo clientInfo;
    public String currency;
    public VCProto$DeviceInfo deviceInfo;
    public String description;
    /**
     * This is repeated field 9, and null slots are skipped when sizing and writing.
     */
    public VCProto$InstalledAppInfo[] installedApps;
    public String productId;
    /**
     * This is field 11, written only when true, so a reader that finds no field sees false.
     */
    public boolean sandbox;
    public VCProto$UserInfo userInfo;

    public VCProto$PaymentOrderRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.productId = "";
        this.currency = "";
        this.amount = "";
        this.description = "";
        this.attributeInfo = null;
        // Lazily create the shared empty array
        if (VCProto$InstalledAppInfo.emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array. After that, every new request shares one zero-length array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$InstalledAppInfo.emptyArray == null) {
                    VCProto$InstalledAppInfo.emptyArray = new VCProto$InstalledAppInfo[0];
                }
            }
        }
        this.installedApps = VCProto$InstalledAppInfo.emptyArray;
        this.callbackUrl = "";
        this.sandbox = false;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.clientInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        // These three strings are counted unconditionally, so an empty productId still costs 2
        // bytes: tag 34 and a zero length.
        size = (((size + CodedOutputByteBufferNano.computeStringSize(4, this.productId)) + CodedOutputByteBufferNano.computeStringSize(5, this.currency)) + CodedOutputByteBufferNano.computeStringSize(6, this.amount));
        if (!this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.description);
        }
        if (this.attributeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.attributeInfo);
        }
        // Each non-null entry becomes its own field-9 record, with a separate tag and length
        // prefix.
        if (this.installedApps != null && this.installedApps.length > 0) {
            for (int i = 0; i < this.installedApps.length; i++) {
                VCProto$InstalledAppInfo element = this.installedApps[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        if (!this.callbackUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.callbackUrl);
        }
        if (this.sandbox) {
            // A true value costs 2 bytes: tag 88 (11 << 3 | 0) and the byte 1.
            return size + CodedOutputByteBufferNano.computeBoolSize(11, this.sandbox);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                int i;
                int length;
                // Length-delimited tags are field << 3 | 2: 10, 18 and 26 for the nested parts, 34
                // to 58 for the strings, 66 for attributeInfo, 74 for installed apps and 82 for
                // callbackUrl. Tag 88 is field 11 as a varint. Nested parts are reused when
                // present, so repeats merge.
                if (tag == 10) {
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                } else if (tag == 18) {
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new VCProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                } else if (tag == 26) {
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
                } else if (tag == 34) {
                    this.productId = input.readString();
                } else if (tag == 42) {
                    this.currency = input.readString();
                } else if (tag == 50) {
                    this.amount = input.readString();
                } else if (tag == 58) {
                    this.description = input.readString();
                } else if (tag == 66) {
                    if (this.attributeInfo == null) {
                        this.attributeInfo = new VCProto$AttributeInfo();
                    }
                    input.readMessage(this.attributeInfo);
                } else if (tag == 74) {
                    // Counts the run of consecutive field-9 records, this one included, and grows
                    // the array once for the whole run. With none held and 3 arriving, slots 0 and
                    // 1 are read in the loop and slot 2 after it.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    length = this.installedApps == null ? 0 : this.installedApps.length;
                    VCProto$InstalledAppInfo[] newArray = new VCProto$InstalledAppInfo[(length + i)];
                    if (length != 0) {
                        System.arraycopy(this.installedApps, 0, newArray, 0, length);
                    }
                    while (length < newArray.length - 1) {
                        newArray[length] = new VCProto$InstalledAppInfo();
                        input.readMessage(newArray[length]);
                        // Skips the next record's tag, which the count guarantees is 74. The tag
                        // after the last record is left for the outer readTag.
                        input.readTag();
                        length++;
                    }
                    newArray[length] = new VCProto$InstalledAppInfo();
                    input.readMessage(newArray[length]);
                    this.installedApps = newArray;
                } else if (tag == 82) {
                    this.callbackUrl = input.readString();
                } else if (tag == 88) {
                    this.sandbox = input.readBool();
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
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        // These are written even when empty, in step with the unconditional size count.
        output.writeString(4, this.productId);
        output.writeString(5, this.currency);
        output.writeString(6, this.amount);
        if (!this.description.equals("")) {
            output.writeString(7, this.description);
        }
        if (this.attributeInfo != null) {
            output.writeMessage(8, this.attributeInfo);
        }
        if (this.installedApps != null && this.installedApps.length > 0) {
            for (int i = 0; i < this.installedApps.length; i++) {
                VCProto$InstalledAppInfo element = this.installedApps[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (!this.callbackUrl.equals("")) {
            output.writeString(10, this.callbackUrl);
        }
        if (this.sandbox) {
            output.writeBool(11, this.sandbox);
        }
        super.writeTo(output);
    }
}
