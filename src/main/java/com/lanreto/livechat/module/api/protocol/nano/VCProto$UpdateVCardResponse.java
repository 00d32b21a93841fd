/*
 * Holds a response that carries one int32 result code as field 1, with protobuf-nano size, parse
 * and write methods and Parcelable support through CREATOR. The code is always serialized,
 * including the value 0.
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

public final class VCProto$UpdateVCardResponse extends ParcelableMessageNano {

    /**
     * Rebuilds the response from a Parcel by merging the stored bytes into a new empty instance.
     */
    public static final Parcelable.Creator<VCProto$UpdateVCardResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UpdateVCardResponse.class);
    public int code;
    public VCProto$UpdateVCardResponse()
    {
        code = 0;
        // -1 means no serialized size is cached yet.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize()
    {
        int computeSerializedSize = super.computeSerializedSize();
        // Adds one tag byte and the varint length of code. For example, a code of 200 needs 2
        // varint bytes, giving 3 bytes beyond any unknown fields.
        return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, code);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException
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

                // Tag 8 is field 1 as a varint; the last occurrence in the input wins.
                case 8: // '\b'
                    code = input.readInt32();
                    break;
            }
        } while(true);
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // Written with no zero check, so the output always holds field 1, as the size computation
        // expects.
        output.writeInt32(1, code);
        super.writeTo(output);
    }
}
