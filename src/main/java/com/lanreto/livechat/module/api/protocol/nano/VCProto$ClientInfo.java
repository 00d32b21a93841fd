/*
 * Carries the client's app and attribution details as a protobuf nano message that can also be
 * passed through an Android Parcel. computeSerializedSize and writeTo walk the fields in the same
 * order and apply the same skip rules, so the predicted size matches the bytes written. mergeFrom
 * reads a tag stream back into the fields. Fields 1 to 5 are always written, even when empty or
 * zero. Fields 6 to 11 are written only when they differ from their defaults.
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

public final class VCProto$ClientInfo extends ParcelableMessageNano {
    /**
     * The String fields must stay non-null. The size and write paths call equals on them or
     * measure them directly, so a null throws NullPointerException.
     */
    public String packageName;
    public String versionName;
    /**
     * versionCode is always written, even when 0. A value of 150 costs 3 bytes: 1 tag byte and a
     * 2-byte varint. A negative value costs 11 bytes, because int32 varints sign-extend to 10
     * bytes.
     */
    public int versionCode;
    public String channel;
    public String language;
    public String country;
    public String appsFlyerUid;
    public String adNetwork;
    public String adCampaign;
    public String adGroup;
    /**
     * clientType is left off the wire when 0, so a reader cannot tell an explicit 0 from an absent
     * field.
     */
    public int clientType;
    /**
     * Lets Android rebuild this message type when it is read from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$ClientInfo> CREATOR = new ParcelableMessageNanoCreator<>(com.lanreto.livechat.module.api.protocol.nano.VCProto$ClientInfo.class);

    public VCProto$ClientInfo() {
        this.packageName = "";
        this.versionName = "";
        this.versionCode = 0;
        this.channel = "";
        this.language = "";
        this.country = "";
        this.appsFlyerUid = "";
        this.adNetwork = "";
        this.adCampaign = "";
        this.adGroup = "";
        this.clientType = 0;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the first size
        // request runs computeSerializedSize.
        this.cachedSize = -1;
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // The fields counted here must match the fields writeTo emits, or the sized buffer and the
        // bytes written disagree. For example, packageName = "abc" adds 5 bytes: 1 tag byte, 1
        // length byte and 3 data bytes. An empty field 1 to 5 still adds 2 bytes.
        int baseSize = super.computeSerializedSize();
        // Fields 1 to 5 are always serialized
        int size = baseSize + CodedOutputByteBufferNano.computeStringSize(1, this.packageName) + CodedOutputByteBufferNano.computeStringSize(2, this.versionName) + CodedOutputByteBufferNano.computeInt32Size(3, this.versionCode) + CodedOutputByteBufferNano.computeStringSize(4, this.channel) + CodedOutputByteBufferNano.computeStringSize(5, this.language);
        // Each empty string among fields 6 to 10 contributes nothing. A reader then keeps its own
        // default for that field.
        if(!this.country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.country);
        }

        if(!this.appsFlyerUid.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.appsFlyerUid);
        }

        if(!this.adNetwork.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.adNetwork);
        }

        if(!this.adCampaign.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.adCampaign);
        }

        if(!this.adGroup.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.adGroup);
        }

        // A nonzero clientType adds a 1-byte tag plus its varint. For example, clientType = 2 adds
        // 2 bytes.
        int value11 = this.clientType;
        return value11 == 0 ? size : size + CodedOutputByteBufferNano.computeInt32Size(11, value11);
    }

    @Override  // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Values are merged into the current fields rather than reset. A field absent from the
        // input keeps what it held, and a field seen twice keeps the last value read.
        while(true) {
            // Each tag packs field number times 8 plus the wire type. So 10 is field 1 as a
            // length-delimited string, and 24 is field 3 as a varint.
            int tag = input.readTag();
            switch(tag) {
                // readTag yields 0 at the end of the input, which ends this message.
                case 0: {
                    return this;
                }
                case 10: {
                    this.packageName = input.readString();
                    continue;
                }
                case 18: {
                    this.versionName = input.readString();
                    continue;
                }
                case 24: {
                    this.versionCode = input.readInt32();
                    continue;
                }
                case 34: {
                    this.channel = input.readString();
                    continue;
                }
                case 42: {
                    this.language = input.readString();
                    continue;
                }
                case 50: {
                    this.country = input.readString();
                    continue;
                }
                case 58: {
                    this.appsFlyerUid = input.readString();
                    continue;
                }
                case 66: {
                    this.adNetwork = input.readString();
                    continue;
                }
                case 74: {
                    this.adCampaign = input.readString();
                    continue;
                }
                case 82: {
                    this.adGroup = input.readString();
                    continue;
                }
                case 88: {
                    this.clientType = input.readInt32();
                    continue;
                }
                // This branch catches tags for other field numbers, and known numbers arriving
                // with a different wire type. parseUnknownField skips them, and a false return
                // stops reading and returns this.
                default: {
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
        // Field order and skip conditions here must stay aligned with computeSerializedSize, which
        // sized the buffer.
        output.writeString(1, this.packageName);
        output.writeString(2, this.versionName);
        output.writeInt32(3, this.versionCode);
        output.writeString(4, this.channel);
        output.writeString(5, this.language);
        if(!this.country.equals("")) {
            output.writeString(6, this.country);
        }

        if(!this.appsFlyerUid.equals("")) {
            output.writeString(7, this.appsFlyerUid);
        }

        if(!this.adNetwork.equals("")) {
            output.writeString(8, this.adNetwork);
        }

        if(!this.adCampaign.equals("")) {
            output.writeString(9, this.adCampaign);
        }

        if(!this.adGroup.equals("")) {
            output.writeString(10, this.adGroup);
        }

        int value11 = this.clientType;
        if(value11 != 0) {
            output.writeInt32(11, value11);
        }

        // The base class writes its part after the declared fields.
        super.writeTo(output);
    }
}
