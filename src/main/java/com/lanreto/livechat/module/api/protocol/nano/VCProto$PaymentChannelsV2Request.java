/*
 * Builds the request for the payment channel list: optional client, device and user messages, a
 * repeated list of installed apps and a forceRefresh flag, encoded as fields 1 to 5. Every field
 * starts absent or empty and is emitted only when set: null messages, null array slots and a false
 * flag produce no bytes, so a fresh instance adds no field bytes of its own. mergeFrom merges a
 * repeated occurrence of a nested message into the existing instance and appends each run of
 * installedApps to the array already held.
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

public final class VCProto$PaymentChannelsV2Request extends ParcelableMessageNano {
    public static final Parcelable.Creator<VCProto$PaymentChannelsV2Request> CREATOR;
    /**
     * Each of the three nested messages stays null until it is set or parsed; while null, its
     * field is neither counted nor written.
     */
    public VCProto$ClientInfo clientInfo;
    public VCProto$DeviceInfo deviceInfo;
    public boolean forceRefresh;
    /**
     * Defaults to the shared empty InstalledAppInfo array rather than null.
     */
    public VCProto$InstalledAppInfo[] installedApps;
    public VCProto$UserInfo userInfo;

    public VCProto$PaymentChannelsV2Request() {
        this.clientInfo = null;
        this.deviceInfo = null;
        this.userInfo = null;
        // Double-checked lazy creation of the shared zero-length default under the runtime lock,
        // done once and then reused by every instance.
        if (VCProto$InstalledAppInfo.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$InstalledAppInfo.emptyArray == null) {
                    VCProto$InstalledAppInfo.emptyArray = new VCProto$InstalledAppInfo[0];
                }
            }
        }
        this.installedApps = VCProto$InstalledAppInfo.emptyArray;
        this.forceRefresh = false;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    public int computeSerializedSize() {
        int i = super.computeSerializedSize();
        VCProto$ClientInfo client = this.clientInfo;
        if (client != null) {
            i += CodedOutputByteBufferNano.computeMessageSize(1, client);
        }
        VCProto$DeviceInfo device = this.deviceInfo;
        if (device != null) {
            i += CodedOutputByteBufferNano.computeMessageSize(2, device);
        }
        VCProto$UserInfo user = this.userInfo;
        if (user != null) {
            i += CodedOutputByteBufferNano.computeMessageSize(3, user);
        }
        VCProto$InstalledAppInfo[] apps = this.installedApps;
        // The null check lets a caller set the array to null; it then serializes as an empty list
        // instead of failing.
        if (apps != null && apps.length > 0) {
            int i2 = 0;
            while (true) {
                VCProto$InstalledAppInfo[] currentApps = this.installedApps;
                if (i2 >= currentApps.length) {
                    break;
                }
                VCProto$InstalledAppInfo app = currentApps[i2];
                if (app != null) {
                    i += CodedOutputByteBufferNano.computeMessageSize(4, app);
                }
                i2++;
            }
        }
        // A false forceRefresh adds nothing; true adds a tag byte and a one-byte value.
        return this.forceRefresh ? i + CodedOutputByteBufferNano.computeBoolSize(5, this.forceRefresh) : i;
    }

    public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 10) {
                // The message is created lazily and then merged into, so a second occurrence of
                // field 1 combines with the first instead of replacing it.
                if (this.clientInfo == null) {
                    this.clientInfo = new VCProto$ClientInfo();
                }
                codedInputByteBufferNano.readMessage(this.clientInfo);
            } else if (readTag == 18) {
                if (this.deviceInfo == null) {
                    this.deviceInfo = new VCProto$DeviceInfo();
                }
                codedInputByteBufferNano.readMessage(this.deviceInfo);
            } else if (readTag == 26) {
                if (this.userInfo == null) {
                    this.userInfo = new VCProto$UserInfo();
                }
                codedInputByteBufferNano.readMessage(this.userInfo);
            } else if (readTag == 34) {
                // Example: with no apps held and a run of 4 tag-34 entries, the array is sized 4.
                // Slots 0 to 2 are each read and then followed by readTag to consume the next
                // repeated tag. Slot 3 is read last without that call, leaving the outer loop to
                // read the tag that follows the run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                VCProto$InstalledAppInfo[] apps = this.installedApps;
                int length = apps == null ? 0 : apps.length;
                VCProto$InstalledAppInfo[] mergedApps = new VCProto$InstalledAppInfo[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(apps, 0, mergedApps, 0, length);
                }
                while (length < mergedApps.length - 1) {
                    mergedApps[length] = new VCProto$InstalledAppInfo();
                    codedInputByteBufferNano.readMessage(mergedApps[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                mergedApps[length] = new VCProto$InstalledAppInfo();
                codedInputByteBufferNano.readMessage(mergedApps[length]);
                this.installedApps = mergedApps;
            } else if (readTag != 40) {
                // Unknown tags are skipped; a false result ends parsing early and returns what was
                // read.
                if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                    return this;
                }
            } else {
                this.forceRefresh = codedInputByteBufferNano.readBool();
            }
        }
    }

    /**
     * The write order mirrors computeSerializedSize; nested messages are length-prefixed with the
     * sizes that pass cached, so it must run first, as toByteArray does.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        VCProto$ClientInfo client = this.clientInfo;
        if (client != null) {
            codedOutputByteBufferNano.writeMessage(1, client);
        }
        VCProto$DeviceInfo device = this.deviceInfo;
        if (device != null) {
            codedOutputByteBufferNano.writeMessage(2, device);
        }
        VCProto$UserInfo user = this.userInfo;
        if (user != null) {
            codedOutputByteBufferNano.writeMessage(3, user);
        }
        VCProto$InstalledAppInfo[] apps = this.installedApps;
        if (apps != null && apps.length > 0) {
            int i = 0;
            while (true) {
                VCProto$InstalledAppInfo[] currentApps = this.installedApps;
                if (i >= currentApps.length) {
                    break;
                }
                VCProto$InstalledAppInfo app = currentApps[i];
                if (app != null) {
                    codedOutputByteBufferNano.writeMessage(4, app);
                }
                i++;
            }
        }
        if (this.forceRefresh) {
            codedOutputByteBufferNano.writeBool(5, this.forceRefresh);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    static {
        // Parcelable creator that lets the request cross a Parcel and be rebuilt from its
        // serialized bytes.
        CREATOR = new ParcelableMessageNanoCreator<>(VCProto$PaymentChannelsV2Request.class);
    }
}
