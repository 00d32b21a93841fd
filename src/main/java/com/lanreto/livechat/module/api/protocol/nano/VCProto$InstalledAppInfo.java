/*
 * Carries an installed application's package name, display name and version code as a three-field
 * protocol-buffer message. All three fields are always written, even when empty or zero, and
 * computeSerializedSize counts exactly what writeTo emits.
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

public final class VCProto$InstalledAppInfo extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$InstalledAppInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$InstalledAppInfo.class);
    public static volatile VCProto$InstalledAppInfo[] emptyArray;
    public String appName;
    public String packageName;
    public int versionCode;

    public VCProto$InstalledAppInfo() {
        this.packageName = "";
        this.appName = "";
        this.versionCode = 0;
        this.cachedSize = -1;
    }

    public final int computeSerializedSize() {
        // No field is conditional, so the smallest message is 6 bytes: 2 for each empty string and
        // 2 for a zero int. Example: packageName "a.b.c", appName "" and versionCode 1 give 7 + 2
        // + 2 = 11.
        return super.computeSerializedSize() + (CodedOutputByteBufferNano.computeStringSize(1, this.packageName) + CodedOutputByteBufferNano.computeStringSize(2, this.appName)) + CodedOutputByteBufferNano.computeInt32Size(3, this.versionCode);
    }

    /**
     * Reads until readTag returns 0 at end of input. Tags 10 and 18 are fields 1 and 2, both
     * length-delimited, and 24 is field 3 as a varint. Other fields are skipped unless they cannot
     * be, which ends parsing.
     */
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                this.packageName = codedInputByteBufferNano.readString();
            } else if (readTag == 18) {
                this.appName = codedInputByteBufferNano.readString();
            } else if (readTag == 24) {
                this.versionCode = codedInputByteBufferNano.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                return this;
            }
        }
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeString(1, this.packageName);
        codedOutputByteBufferNano.writeString(2, this.appName);
        codedOutputByteBufferNano.writeInt32(3, this.versionCode);
        super.writeTo(codedOutputByteBufferNano);
    }
}
