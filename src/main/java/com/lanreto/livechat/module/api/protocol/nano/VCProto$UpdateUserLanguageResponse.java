/*
 * Holds a response that carries a single int32 result code as field 1, with size, parse and write
 * methods in the protobuf-nano style and Parcelable support through CREATOR. Unlike the optional
 * fields elsewhere, code is always sized and written, even when it is 0.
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

public final class VCProto$UpdateUserLanguageResponse extends ParcelableMessageNano {

    /**
     * Rebuilds the response from a Parcel through an empty instance and a merge.
     */
    public static final Parcelable.Creator<VCProto$UpdateUserLanguageResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$UpdateUserLanguageResponse.class);
    public int code;
    public VCProto$UpdateUserLanguageResponse()
    {
        code = 0;
        // -1 means the serialized size has not been cached yet.
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize()
    {
        int computeSerializedSize = super.computeSerializedSize();
        // The tag for field 1 takes one byte, plus the varint for code. A negative code takes 10
        // bytes because int32 values are sign-extended.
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

                // A tag of 0 means the input has ended, so parsing stops.
                case 0: // '\0'
                    return this;

                // Tag 8 is field 1 with the varint wire type. A later occurrence overwrites an
                // earlier one.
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
        // Written with no default check, which matches computeSerializedSize.
        output.writeInt32(1, code);
        super.writeTo(output);
    }
}
