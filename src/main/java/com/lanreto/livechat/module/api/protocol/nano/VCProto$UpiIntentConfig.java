/*
 * Holds a configuration with a name string and a list of package-name strings, and converts it to
 * and from the protobuf wire format. The name is field 1 and is left out while it is empty. The
 * package names are repeated field 2, written one record per non-null entry. Parcelable support
 * comes from CREATOR and ParcelableMessageNano.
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

public final class VCProto$UpiIntentConfig extends ParcelableMessageNano {

    /**
     * Lets Android rebuild the config from a Parcel.
     */
    public static final Parcelable.Creator<VCProto$UpiIntentConfig> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UpiIntentConfig.class);
    public String appName;
    /**
     * Starts as the library's shared empty string array, so code that loops over it never sees
     * null after construction.
     */
    public String packageNames[];

    public VCProto$UpiIntentConfig()
    {
        appName = "";
        packageNames = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached serialized size as not yet computed.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize()
    {
        int computeSerializedSize = super.computeSerializedSize();
        // An empty name is the proto default and takes no bytes.
        if(!appName.equals(""))
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, appName);
        if(packageNames != null && packageNames.length > 0)
        {
            int l = 0;
            int j1 = 0;
            int i1;
            for(i1 = 0; i1 < packageNames.length; i1++)
            {
                String s = packageNames[i1];
                if(s != null)
                {
                    j1++;
                    // Counts only the length prefix and UTF-8 bytes; tags are added after the
                    // loop.
                    l += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
            }

            // Each non-null name adds one tag byte, since tag 18 fits in a single varint byte. For
            // example, "a" and "bc" give (1+1) + (1+2) = 5 plus 2 tag bytes, which is 7.
            computeSerializedSize = computeSerializedSize + l + j1 * 1;
        }
        return computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        do
        {
            int i = input.readTag();
            switch(i)
            {
                default:
                    if(!WireFormatNano.parseUnknownField(input, i))
                        return this;
                    break;

                case 0: // '\0'
                    return this;

                case 10: // '\n'
                    // Tag 10 is field 1; a repeated occurrence overwrites the name.
                    appName = input.readString();
                    break;

                case 18: // '\022'
                {
                    // Counts the consecutive tag-18 records ahead without consuming them, so the
                    // array grows once.
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int k;
                    int i1;
                    String names[];
                    if(packageNames == null)
                        k = 0;
                    else
                        k = packageNames.length;
                    i1 = k + j;
                    names = new String[i1];
                    if(k != 0)
                        System.arraycopy(packageNames, 0, names, 0, k);
                    // Every string but the last is followed by readTag, which consumes the next
                    // tag-18. The last one leaves the next tag for the main loop. New names are
                    // added after any existing ones.
                    for(; k < i1 - 1; k++)
                    {
                        names[k] = input.readString();
                        input.readTag();
                    }

                    names[k] = input.readString();
                    packageNames = names;
                    break;
                }
            }
        } while(true);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if(!appName.equals(""))
            output.writeString(1, appName);
        if(packageNames != null && packageNames.length > 0)
        {
            for(int i = 0; i < packageNames.length; i++)
            {
                String s = packageNames[i];
                // Null entries are skipped, which matches the count used in computeSerializedSize.
                if(s != null)
                    output.writeString(2, s);
            }

        }
        // Writes back any unknown fields kept from parsing.
        super.writeTo(output);
    }
}
