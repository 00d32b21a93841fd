/*
 * Holds an update-check response with an int code, two optional nested messages and two boolean
 * flags at fields 1 to 5, encoded with the nano protobuf runtime. computeSerializedSize and
 * writeTo apply the same rule to each field: code always, nested messages when non-null, and
 * booleans only when true. A flag left false is therefore absent on the wire, and mergeFrom leaves
 * it at its false default.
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

public final class VCProto$UpdateResponse extends ParcelableMessageNano {
    public int code;
    public VCProto$SelfUpdate selfUpdate;
    public boolean hasUpdate;
    public VCProto$MigrateInfo migrateInfo;
    public boolean forceUpdate;

    public static final Parcelable.Creator<VCProto$UpdateResponse> CREATOR = new ParcelableMessageNanoCreator<VCProto$UpdateResponse>(VCProto$UpdateResponse.class);

    public VCProto$UpdateResponse() {
        this.code = 0;
        this.selfUpdate = null;
        this.hasUpdate = false;
        this.migrateInfo = null;
        this.forceUpdate = false;
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // code is counted even when it is 0, matching the unconditional write in writeTo.
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        if (this.selfUpdate != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.selfUpdate);
        }

        // A true flag costs 2 bytes here: one for the tag and one for the value.
        if (this.hasUpdate) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.hasUpdate);
        }

        if (this.migrateInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.migrateInfo);
        }

        if (this.forceUpdate) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.forceUpdate);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // 24 and 40 are fields 3 and 5 as varints (3 << 3 | 0 and 5 << 3 | 0); 18 and 34 are
        // fields 2 and 4, length-delimited.
        while((tag = input.readTag()) != 0) {
            if (tag == 8) {
                this.code = input.readInt32();
            } else if (tag == 18) {
                // Nested messages are created when first seen and then reused, so repeated
                // occurrences merge.
                if (this.selfUpdate == null) {
                    this.selfUpdate = new VCProto$SelfUpdate();
                }

                input.readMessage(this.selfUpdate);
            } else if (tag == 24) {
                this.hasUpdate = input.readBool();
            } else if (tag == 34) {
                if (this.migrateInfo == null) {
                    this.migrateInfo = new VCProto$MigrateInfo();
                }

                input.readMessage(this.migrateInfo);
            } else if (tag == 40) {
                this.forceUpdate = input.readBool();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }

        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeInt32(1, this.code);
        if (this.selfUpdate != null) {
            output.writeMessage(2, this.selfUpdate);
        }

        if (this.hasUpdate) {
            output.writeBool(3, this.hasUpdate);
        }

        if (this.migrateInfo != null) {
            output.writeMessage(4, this.migrateInfo);
        }

        if (this.forceUpdate) {
            output.writeBool(5, this.forceUpdate);
        }

        super.writeTo(output);
    }
}
