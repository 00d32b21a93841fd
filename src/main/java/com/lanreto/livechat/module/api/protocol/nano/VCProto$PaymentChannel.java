/*
 * Describes one payment channel: code, name, payment entries, URL, ordering, fee rate, icon,
 * description, nested sub-channels of the same type, two optional config messages and an enabled
 * flag. computeSerializedSize, writeTo and mergeFrom each walk fields 1 to 12 in order. The two
 * leading strings and payUrl are always emitted, and the rest only when non-default or non-null.
 * Because subChannels holds this same type, sizing, writing and parsing recurse through the whole
 * channel tree, and the size pass must run first because nested messages are length-prefixed with
 * their cached sizes.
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

public final class VCProto$PaymentChannel extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PaymentChannel> CREATOR;
    /**
     * Shared zero-length array returned by emptyArray(); volatile so that the double-checked
     * initialisation publishes it safely to other threads.
     */
    public static volatile VCProto$PaymentChannel[] emptyArray;
    public String channelCode;
    public String channelName;
    public String description;
    public boolean enabled;
    public VCProto$FillUserInfoPageConfig fillUserInfoPageConfig;
    /**
     * Compared by bit pattern when sizing and writing, so -0.0f and NaN count as set and are
     * written, and only +0.0f is omitted.
     */
    public float feeRate;
    public String icon;
    public VCProto$IntentConfig intentConfig;
    public VCProto$PayInfo[] payInfos;
    public String payUrl;
    public int sortOrder;
    /**
     * Child channels of this same type, nested to any depth; null elements are skipped both when
     * sizing and when writing.
     */
    public VCProto$PaymentChannel[] subChannels;

    public VCProto$PaymentChannel() {
        this.channelCode = "";
        this.channelName = "";
        // Double-checked lazy creation under the runtime's shared lock, so the default empty array
        // is made once and then shared; sharing it is harmless because a zero-length array has no
        // elements to change.
        if (VCProto$PayInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$PayInfo.emptyArray == null) {
                    VCProto$PayInfo.emptyArray = new VCProto$PayInfo[0];
                }
            }
        }
        this.payInfos = VCProto$PayInfo.emptyArray;
        this.payUrl = "";
        this.sortOrder = 0;
        // Nested messages start null and are created only when their tag is parsed or a caller
        // sets them.
        this.intentConfig = null;
        this.feeRate = 0.0f;
        this.icon = "";
        this.description = "";
        this.subChannels = emptyArray();
        this.fillUserInfoPageConfig = null;
        this.enabled = false;
        this.cachedSize = -1;
    }

    public static VCProto$PaymentChannel[] emptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new VCProto$PaymentChannel[0];
                }
            }
        }
        return emptyArray;
    }

    public int computeSerializedSize() {
        // channelCode and channelName are counted even when empty, matching the unconditional
        // writes in writeTo.
        int i2 = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.channelCode) + CodedOutputByteBufferNano.computeStringSize(2, this.channelName);
        VCProto$PayInfo[] infos = this.payInfos;
        // i3 is reused further down as the index over subChannels.
        int i3 = 0;
        if (infos != null && infos.length > 0) {
            int i4 = 0;
            while (true) {
                VCProto$PayInfo[] currentInfos = this.payInfos;
                if (i4 >= currentInfos.length) {
                    break;
                }
                VCProto$PayInfo info = currentInfos[i4];
                // A null slot adds nothing, just as writeTo skips it.
                if (info != null) {
                    i2 += CodedOutputByteBufferNano.computeMessageSize(3, info);
                }
                i4++;
            }
        }
        int computeStringSize = i2 + CodedOutputByteBufferNano.computeStringSize(4, this.payUrl);
        int i5 = this.sortOrder;
        if (i5 != 0) {
            computeStringSize += CodedOutputByteBufferNano.computeInt32Size(5, i5);
        }
        VCProto$IntentConfig config = this.intentConfig;
        if (config != null) {
            computeStringSize += CodedOutputByteBufferNano.computeMessageSize(6, config);
        }
        // Field 7 is fixed 32-bit, so when set it costs one tag byte plus four data bytes.
        if (Float.floatToIntBits(this.feeRate) != Float.floatToIntBits(0.0f)) {
            computeStringSize += CodedOutputByteBufferNano.computeFloatSize(7, this.feeRate);
        }
        if (!this.icon.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(8, this.icon);
        }
        if (!this.description.equals("")) {
            computeStringSize += CodedOutputByteBufferNano.computeStringSize(9, this.description);
        }
        VCProto$PaymentChannel[] channels = this.subChannels;
        if (channels != null && channels.length > 0) {
            while (true) {
                VCProto$PaymentChannel[] currentChannels = this.subChannels;
                if (i3 >= currentChannels.length) {
                    break;
                }
                VCProto$PaymentChannel channel = currentChannels[i3];
                if (channel != null) {
                    computeStringSize += CodedOutputByteBufferNano.computeMessageSize(10, channel);
                }
                i3++;
            }
        }
        VCProto$FillUserInfoPageConfig pageConfig = this.fillUserInfoPageConfig;
        if (pageConfig != null) {
            computeStringSize += CodedOutputByteBufferNano.computeMessageSize(11, pageConfig);
        }
        // A false flag is omitted; true adds a tag byte and a one-byte value.
        return this.enabled ? computeStringSize + CodedOutputByteBufferNano.computeBoolSize(12, this.enabled) : computeStringSize;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.channelCode = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.channelName = codedInputByteBufferNano.readString();
            } else if (readTag == 26) {
                // getRepeatedFieldArrayLength counts the run of consecutive tag-26 entries,
                // starting with the one just read, then rewinds, so the whole run is appended in
                // one array growth. Example: 2 held entries and a run of 3 give an array of 5.
                // Slots 0 and 1 are copied, and slots 2 and 3 are each read and then followed by
                // readTag to consume the next repeated tag. Slot 4 is read without that call, so
                // the outer loop reads the tag after the run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                VCProto$PayInfo[] infos = this.payInfos;
                int length = infos == null ? 0 : infos.length;
                VCProto$PayInfo[] mergedInfos = new VCProto$PayInfo[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(infos, 0, mergedInfos, 0, length);
                }
                while (length < mergedInfos.length - 1) {
                    mergedInfos[length] = new VCProto$PayInfo();
                    codedInputByteBufferNano.readMessage(mergedInfos[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                mergedInfos[length] = new VCProto$PayInfo();
                codedInputByteBufferNano.readMessage(mergedInfos[length]);
                this.payInfos = mergedInfos;
            } else if (readTag == 34) {
                this.payUrl = codedInputByteBufferNano.readString();
            } else if (readTag == 40) {
                this.sortOrder = codedInputByteBufferNano.readInt32();
            } else if (readTag == 50) {
                // A repeated occurrence of field 6 merges into the existing message instead of
                // replacing it.
                if (this.intentConfig == null) {
                    this.intentConfig = new VCProto$IntentConfig();
                }
                codedInputByteBufferNano.readMessage(this.intentConfig);
            } else if (readTag == 61) {
                this.feeRate = codedInputByteBufferNano.readFloat();
            } else if (readTag == 66) {
                this.icon = codedInputByteBufferNano.readString();
            } else if (readTag == 74) {
                this.description = codedInputByteBufferNano.readString();
            } else if (readTag == 82) {
                // Uses the same run-based append as payInfos; each new child channel parses
                // recursively through this method.
                int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 82);
                VCProto$PaymentChannel[] channels = this.subChannels;
                int length2 = channels == null ? 0 : channels.length;
                VCProto$PaymentChannel[] mergedChannels = new VCProto$PaymentChannel[(repeatedFieldArrayLength2 + length2)];
                if (length2 != 0) {
                    System.arraycopy(channels, 0, mergedChannels, 0, length2);
                }
                while (length2 < mergedChannels.length - 1) {
                    mergedChannels[length2] = new VCProto$PaymentChannel();
                    codedInputByteBufferNano.readMessage(mergedChannels[length2]);
                    codedInputByteBufferNano.readTag();
                    length2++;
                }
                mergedChannels[length2] = new VCProto$PaymentChannel();
                codedInputByteBufferNano.readMessage(mergedChannels[length2]);
                this.subChannels = mergedChannels;
            } else if (readTag == 90) {
                if (this.fillUserInfoPageConfig == null) {
                    this.fillUserInfoPageConfig = new VCProto$FillUserInfoPageConfig();
                }
                codedInputByteBufferNano.readMessage(this.fillUserInfoPageConfig);
            } else if (readTag != 96) {
                // Unknown tags are skipped; a false result ends parsing early and returns what was
                // read.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.enabled = codedInputByteBufferNano.readBool();
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The write order follows the field numbers and computeSerializedSize exactly, so any
        // field that is added must be handled in both methods.
        codedOutputByteBufferNano.writeString(1, this.channelCode);
        codedOutputByteBufferNano.writeString(2, this.channelName);
        VCProto$PayInfo[] infos = this.payInfos;
        int i = 0;
        if (infos != null && infos.length > 0) {
            int i2 = 0;
            while (true) {
                VCProto$PayInfo[] currentInfos = this.payInfos;
                if (i2 >= currentInfos.length) {
                    break;
                }
                VCProto$PayInfo info = currentInfos[i2];
                if (info != null) {
                    codedOutputByteBufferNano.writeMessage(3, info);
                }
                i2++;
            }
        }
        codedOutputByteBufferNano.writeString(4, this.payUrl);
        int i3 = this.sortOrder;
        if (i3 != 0) {
            codedOutputByteBufferNano.writeInt32(5, i3);
        }
        VCProto$IntentConfig config = this.intentConfig;
        if (config != null) {
            codedOutputByteBufferNano.writeMessage(6, config);
        }
        if (Float.floatToIntBits(this.feeRate) != Float.floatToIntBits(0.0f)) {
            codedOutputByteBufferNano.writeFloat(7, this.feeRate);
        }
        if (!this.icon.equals("")) {
            codedOutputByteBufferNano.writeString(8, this.icon);
        }
        if (!this.description.equals("")) {
            codedOutputByteBufferNano.writeString(9, this.description);
        }
        VCProto$PaymentChannel[] channels = this.subChannels;
        if (channels != null && channels.length > 0) {
            while (true) {
                VCProto$PaymentChannel[] currentChannels = this.subChannels;
                if (i >= currentChannels.length) {
                    break;
                }
                VCProto$PaymentChannel channel = currentChannels[i];
                if (channel != null) {
                    codedOutputByteBufferNano.writeMessage(10, channel);
                }
                i++;
            }
        }
        VCProto$FillUserInfoPageConfig pageConfig = this.fillUserInfoPageConfig;
        if (pageConfig != null) {
            codedOutputByteBufferNano.writeMessage(11, pageConfig);
        }
        if (this.enabled) {
            codedOutputByteBufferNano.writeBool(12, this.enabled);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    static {
        // Parcelable creator that rebuilds a channel, including its whole sub-channel tree, from
        // serialized bytes.
        CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentChannel.class);
    }
}
