/*
 * Holds a request that carries client, device and user info plus a list of user language entries,
 * and converts it to and from the protobuf wire format as protobuf-nano does.
 * computeSerializedSize and writeTo check the same fields in the same order, so the size they
 * report matches the bytes written. mergeFrom reads tags until the input ends and adds what it
 * reads to the current fields. Parcelable support comes from ParcelableMessageNano through
 * CREATOR, which builds instances with the no-argument constructor.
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

public final class VCProto$UpdateUserLanguageRequest extends ParcelableMessageNano {

    /**
     * Lets Android rebuild this message from a Parcel by creating an empty instance and merging
     * the stored bytes into it.
     */
    public static final Parcelable.Creator<VCProto$UpdateUserLanguageRequest> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UpdateUserLanguageRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;
    /**
     * Repeated field 4; it starts as a shared zero-length array rather than null, and null slots
     * are skipped on write and in the size count.
     */
    public VCProto$UserLanguageInfo[] userLanguages;

    public VCProto$UpdateUserLanguageRequest() {
        clientInfo = null;
        deviceInfo = null;
        userInfo = null;
        // Double-checked locking on the library's shared lock, so every instance shares one
        // zero-length array, created only once even when threads race.
        if (VCProto$UserLanguageInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$UserLanguageInfo.emptyArray == null)
                    VCProto$UserLanguageInfo.emptyArray = new VCProto$UserLanguageInfo[0];
            }
        }
        userLanguages = VCProto$UserLanguageInfo.emptyArray;
        // -1 marks the serialized size as not yet computed, so the library calls
        // computeSerializedSize again instead of using a stale cached value.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the superclass size, which covers any unknown fields kept from parsing, then
        // adds each field that is set.
        int computeSerializedSize = super.computeSerializedSize();
        if (clientInfo != null)
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, clientInfo);
        if (deviceInfo != null)
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, deviceInfo);
        if (userInfo != null)
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, userInfo);
        // Each non-null entry counts as its own tag-plus-length-delimited record; entries are not
        // packed together.
        if (userLanguages != null && userLanguages.length > 0)
        {
            int i = 0;
            for(int l = userLanguages.length; i < l; i++)
            {
                VCProto$UserLanguageInfo languageInfo = userLanguages[i];
                if (languageInfo != null)
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, languageInfo);
            }

        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        do
        {
            // A tag is (field number << 3) | wire type, so 10, 18, 26 and 34 are fields 1 to 4
            // with the length-delimited type. A return of 0 means the input has ended.
            int i = input.readTag();
            switch(i)
            {
                default:
                    // The library skips unknown fields; false is returned for an end-group tag,
                    // which ends this message.
                    if(!WireFormatNano.parseUnknownField(input, i))
                        return this;
                    break;

                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    // A sub-message that already exists is merged into rather than replaced, so a
                    // repeated tag combines its contents.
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
                {
                    // Counts how many tag-34 records follow one another from here without
                    // consuming them, so the array can be grown in one step.
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int k;
                    int i1;
                    VCProto$UserLanguageInfo languageInfos[];
                    if(userLanguages == null)
                        k = 0;
                    else
                        k = userLanguages.length;
                    i1 = k + j;
                    languageInfos = new VCProto$UserLanguageInfo[i1];
                    if(k != 0)
                        System.arraycopy(userLanguages, 0, languageInfos, 0, k);
                    // For example, 2 existing entries and 3 incoming records give j=3, k=2, i1=5.
                    // Indices 2 and 3 are read here, each followed by readTag to consume the next
                    // tag-34. Index 4 is read after the loop and leaves the following tag for the
                    // main loop.
                    for(; k < i1 - 1; k++)
                    {
                        languageInfos[k] = new VCProto$UserLanguageInfo();
                        input.readMessage(languageInfos[k]);
                        input.readTag();
                    }

                    languageInfos[k] = new VCProto$UserLanguageInfo();
                    input.readMessage(languageInfos[k]);
                    userLanguages = languageInfos;
                    break;
                }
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
        if(userLanguages != null && userLanguages.length > 0)
        {
            for(int i = 0; i < userLanguages.length; i++)
            {
                VCProto$UserLanguageInfo languageInfo = userLanguages[i];
                if(languageInfo != null)
                    output.writeMessage(4, languageInfo);
            }

        }
        // Appends any unknown fields kept from parsing, after the known fields.
        super.writeTo(output);
    }
}
