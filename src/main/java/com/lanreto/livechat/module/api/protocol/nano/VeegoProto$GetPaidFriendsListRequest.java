/*
 * Defines a protobuf nano request, also parcelable on Android, made of three optional nested
 * messages as fields 1, 2 and 3. A null field is neither counted nor written, so only the fields
 * that are set appear on the wire. During mergeFrom, each nested message is created when its tag
 * first appears, and any repeated occurrence is merged into the existing instance.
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

public final class VeegoProto$GetPaidFriendsListRequest extends ParcelableMessageNano {
    
    public static final Parcelable.Creator<VeegoProto$GetPaidFriendsListRequest> CREATOR = new
        ParcelableMessageNanoCreator<VeegoProto$GetPaidFriendsListRequest>(VeegoProto$GetPaidFriendsListRequest.class);
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public VCProto$UserInfo userInfo;

    /**
     * Nulls mean absent fields. A cachedSize of -1 means the size has not yet been computed for
     * the current contents.
     */
    public VeegoProto$GetPaidFriendsListRequest() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int n = super.computeSerializedSize();
        // Each present field adds its tag, a length prefix and the nested message's size. A null
        // field adds nothing, matching writeTo.
        if (this.clientInfo != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            n += CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
        }
        return n;
    }

    @Override
    public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag combines the field number and wire type. Tag 0 signals the end of input.
            final int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    if (this.clientInfo == null) {
                        this.clientInfo = new VCProto$ClientInfo();
                    }
                    input.readMessage(this.clientInfo);
                    continue;
                }
                case 18: {
                    // Tag 18 is field 2. Reusing an existing instance merges the incoming bytes
                    // into it, following protobuf's rule for nested messages.
                    if (this.deviceInfo == null) {
                        this.deviceInfo = new VCProto$DeviceInfo();
                    }
                    input.readMessage(this.deviceInfo);
                    continue;
                }
                case 26: {
                    if (this.userInfo == null) {
                        this.userInfo = new VCProto$UserInfo();
                    }
                    input.readMessage(this.userInfo);
                    continue;
                }
                default: {
                    // Undeclared fields are skipped. A false result stops parsing.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }

    @Override
    public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        // Writes in ascending field order, in step with the size calculation above.
        if (this.clientInfo != null) {
            output.writeMessage(1, this.clientInfo);
        }
        if (this.deviceInfo != null) {
            output.writeMessage(2, this.deviceInfo);
        }
        if (this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
        }
        super.writeTo(output);
    }
}
