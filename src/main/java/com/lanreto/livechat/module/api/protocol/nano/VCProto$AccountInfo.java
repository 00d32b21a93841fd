/*
 * Carries one account's profile as a Parcelable protobuf-nano message that mixes strings, numbers,
 * three nested account messages and an unlock sub-message. computeSerializedSize and writeTo apply
 * the same presence tests in the same order, so the predicted size equals what writeTo emits.
 * mergeFrom overwrites strings and numbers on each matching tag. For nested tags, it merges into
 * the sub-message already present and creates one only on first sight. The shared emptyArray is
 * initialised lazily by AccountServiceResponse's constructor.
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

/**
 * Account profile message; friendRequestPrice (9) and unlockInfo (10) follow the accountType (8).
 * Empty strings and null sub-messages count as unset and are left out of the output.
 */
public final class VCProto$AccountInfo extends ParcelableMessageNano {
    /**
     * Shared zero-length array; it is volatile because AccountServiceResponse's constructor sets
     * it under a double-checked lock.
     */
    public static volatile VCProto$AccountInfo[] emptyArray;
    public static final Parcelable.Creator<VCProto$AccountInfo> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$AccountInfo.class);

    public String accountName = "";
    public VCProto$UserAccount userAccount = null;
    public VCProto$AnchorAccount anchorAccount = null;
    public String nickname = "";
    public String avatarUrl = "";
    public String country = "";
    public VCProto$GoddessAccount goddessAccount = null;
    public int accountType = 0;
    public int friendRequestPrice = 0;
    public VCProto$UnlockInfo unlockInfo = null;

    public VCProto$AccountInfo() {
        cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // accountName is tested with equals, so it must not be null when sizing or writing;
        // mergeFrom only ever assigns it the result of readString.
        if (!accountName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, accountName);
        }
        VCProto$UserAccount vCProto$UserAccount = userAccount;
        if (vCProto$UserAccount != null) {
            // computeMessageSize counts the tag, the length prefix and the sub-message's own
            // serialized size, so any non-null sub-message is written even if all its fields are
            // unset.
            size += CodedOutputByteBufferNano.computeMessageSize(2, vCProto$UserAccount);
        }
        VCProto$AnchorAccount vCProto$AnchorAccount = anchorAccount;
        if (vCProto$AnchorAccount != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, vCProto$AnchorAccount);
        }
        if (!nickname.equals("")) {
            // A string costs a tag byte, a varint of its UTF-8 length and the UTF-8 bytes; for
            // example, nickname "Ann" adds 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(4, nickname);
        }
        if (!avatarUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, avatarUrl);
        }
        if (!country.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, country);
        }
        VCProto$GoddessAccount vCProto$GoddessAccount = goddessAccount;
        if (vCProto$GoddessAccount != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, vCProto$GoddessAccount);
        }
        int i = accountType;
        if (i != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, i);
        }
        if (this.friendRequestPrice != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.friendRequestPrice);
        }
        if (this.unlockInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.unlockInfo);
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // String and message tags use wire type 2 (length-delimited): 10 is field 1, 18 is
            // field 2, 26 is field 3 and 82 is field 10, while the varint fields 8 and 9 arrive as
            // 64 and 72.
            if (tag == 10) {
                accountName = input.readString();
            } else if (tag == 18) {
                // The sub-message is created only the first time its tag appears; a later
                // occurrence is read into the same object, so its fields merge rather than being
                // replaced.
                if (userAccount == null) {
                    userAccount = new VCProto$UserAccount();
                }
                input.readMessage(userAccount);
            } else if (tag == 26) {
                if (anchorAccount == null) {
                    anchorAccount = new VCProto$AnchorAccount();
                }
                input.readMessage(anchorAccount);
            } else if (tag == 34) {
                nickname = input.readString();
            } else if (tag == 42) {
                avatarUrl = input.readString();
            } else if (tag == 50) {
                country = input.readString();
            } else if (tag == 58) {
                if (goddessAccount == null) {
                    goddessAccount = new VCProto$GoddessAccount();
                }
                input.readMessage(goddessAccount);
            } else if (tag == 64) {
                accountType = input.readInt32();
            } else if (tag == 72) {
                this.friendRequestPrice = input.readInt32();
            } else if (tag == 82) {
                if (this.unlockInfo == null) {
                    this.unlockInfo = new VCProto$UnlockInfo();
                }
                input.readMessage(this.unlockInfo);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!accountName.equals("")) {
            output.writeString(1, accountName);
        }
        VCProto$UserAccount vCProto$UserAccount = userAccount;
        if (vCProto$UserAccount != null) {
            output.writeMessage(2, vCProto$UserAccount);
        }
        VCProto$AnchorAccount vCProto$AnchorAccount = anchorAccount;
        if (vCProto$AnchorAccount != null) {
            output.writeMessage(3, vCProto$AnchorAccount);
        }
        if (!nickname.equals("")) {
            output.writeString(4, nickname);
        }
        if (!avatarUrl.equals("")) {
            output.writeString(5, avatarUrl);
        }
        if (!country.equals("")) {
            output.writeString(6, country);
        }
        VCProto$GoddessAccount vCProto$GoddessAccount = goddessAccount;
        if (vCProto$GoddessAccount != null) {
            output.writeMessage(7, vCProto$GoddessAccount);
        }
        int i = accountType;
        if (i != 0) {
            output.writeInt32(8, i);
        }
        if (this.friendRequestPrice != 0) {
            output.writeInt32(9, this.friendRequestPrice);
        }
        if (this.unlockInfo != null) {
            output.writeMessage(10, this.unlockInfo);
        }
        // Base-class output is appended after fields 1 to 10.
        super.writeTo(output);
    }
}
