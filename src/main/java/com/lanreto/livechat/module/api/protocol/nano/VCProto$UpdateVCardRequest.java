/*
 * Holds a request that carries client, device and user info together with a VCard, all of them
 * optional sub-messages, and converts it to and from the protobuf wire format. Each field is sized
 * and written only when it is non-null, in field order 1 to 4. mergeFrom reads tags until the
 * input ends and merges each sub-message into any instance that already exists. Parcelable support
 * comes from CREATOR and the ParcelableMessageNano base class.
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

public final class VCProto$UpdateVCardRequest extends ParcelableMessageNano {

    /**
     * Lets Android rebuild the request from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$UpdateVCardRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UpdateVCardRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;
    public VCProto$VCard vCard;


    public VCProto$UpdateVCardRequest() {
        clientInfo = null;
        deviceInfo = null;
        userInfo = null;
        vCard = null;
        // -1 marks the cached size as unknown until computeSerializedSize runs.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // The superclass part covers unknown fields kept from parsing; each non-null sub-message
        // adds its tag, length prefix and body.
        int computeSerializedSize = super.computeSerializedSize();
        if (clientInfo != null)
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        if (deviceInfo != null)
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        if (userInfo != null)
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        if (vCard != null)
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, vCard);
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        do
        {
            // Tags 10, 18, 26 and 34 are fields 1 to 4, all length-delimited. A tag of 0 means the
            // input has ended.
            int i = input.readTag();
            switch(i)
            {
                default:
                    // Unknown fields are skipped by the library; false signals an end-group tag
                    // and ends parsing.
                    if(!WireFormatNano.parseUnknownField(input, i))
                        return this;
                    break;

                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    if(clientInfo == null)
                        clientInfo = new VCProto$ClientInfo();
                    input.readMessage(clientInfo);
                    break;

                case 18: // '\022'
                    if(deviceInfo == null)
                        deviceInfo = new VCProto$DeviceInfo();
                    input.readMessage(deviceInfo);
                    break;

                case 26: // '\032'
                    if(userInfo == null)
                        userInfo = new VCProto$UserInfo();
                    input.readMessage(userInfo);
                    break;

                case 34: // '"'
                    // A VCard that is already set is merged with the incoming data rather than
                    // replaced, so two field-4 records combine.
                    if(vCard == null)
                        vCard = new VCProto$VCard();
                    input.readMessage(vCard);
                    break;
            }
        } while(true);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if(clientInfo != null)
            output.writeMessage(1, clientInfo);
        if(deviceInfo != null)
            output.writeMessage(2, deviceInfo);
        if(userInfo != null)
            output.writeMessage(3, userInfo);
        if(vCard != null)
            output.writeMessage(4, vCard);
        // Unknown fields from parsing are written last so they are not lost when the message is
        // sent on.
        super.writeTo(output);
    }
}
