/*
 * Holds a main-info reply as a protocol buffers nano message: scalar flags and counters, URL
 * strings, nested sub-messages and repeated lists, each tied to a field number from 1 to 103.
 * mergeFrom reads a coded stream tag by tag into the public fields. writeTo emits them again in
 * ascending field-number order. computeSerializedSize predicts exactly how many bytes writeTo will
 * produce, and the nano runtime caches that count in cachedSize for sizing buffers and length
 * prefixes, so the two methods must stay in step. Zero, false, empty-string and null values are
 * left off the wire, as are null elements of repeated lists, except statusCode, which is always
 * written. Extending ParcelableMessageNano and exposing CREATOR lets instances travel through an
 * Android Parcel.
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

/**
 * State lives entirely in public mutable fields that callers read and assign directly, and nothing
 * in the class synchronizes access to them while parsing or writing.
 */
public final class VCProto$MainInfoResponse extends ParcelableMessageNano {
    /**
     * Android reads this static field to rebuild instances from a Parcel; the nano creator is
     * handed this class so that it produces objects of this message type.
     */
    public static final Parcelable.Creator<VCProto$MainInfoResponse> CREATOR = new ParcelableMessageNanoCreator<>(VCProto$MainInfoResponse.class);
    /**
     * Field 15, read under tag 120 (15 shifted left three bits, wire type 0), and written only
     * when true, so false and absent look the same to a reader.
     */
    public boolean callbackEnabled;
    public boolean enableFeatureB;
    public boolean enableFeatureC;
    public boolean featureEnabled;
    public boolean enableFeatureE;
    public boolean enableFeatureF;
    public boolean facebookBillingEnabled;
    public boolean enableFeatureH;
    public boolean enableFeatureI;
    public boolean enableFeatureJ;
    public boolean enableFeatureK;
    public boolean enableFeatureL;
    public boolean enableFeatureM;
    public boolean enableFeatureN;
    public boolean needPremium;
    /**
     * Nested sub-messages start as null, which means absent; mergeFrom creates the object on first
     * sight of its tag, and both writers skip it while it stays null.
     */
    public VCProto$AccountInfo accountInfo = null;
    /**
     * Repeated field 103, the last one written; the wire tag is 826 (103 * 8 + 2 for
     * length-delimited).
     */
    public VCProto$AppInfo[] appInfos;
    public VCProto$AutoReport autoReport = null;
    public VCProto$BlockInfo blockInfo;
    /**
     * Repeated int32 field 18; writeTo emits one tag 144 per value, while mergeFrom accepts both
     * that form and the packed tag 146.
     */
    public int[] blockedTypes;
    public int blockLevel;
    public VCProto$CommonConfig commonConfig;
    public VCProto$ComponentInfo componentInfo;
    /**
     * String fields are compared with equals("") in both writers, so they are expected to hold a
     * non-null value, with the empty string standing for absent.
     */
    public String cdnUrl = "";
    public VCProto$IabSku[] iabSkus;
    public VCProto$LiveRatingInfo liveRatingInfo;
    public VCProto$MaterialCategory[] materialCategories;
    public int maxRetryCount;
    public int minRetryCount;
    public VCProto$MultiGreetInfo multiGreetInfo;
    public VCProto$PhoneBindRewardInfo phoneBindReward;
    /**
     * Field 4, written only when non-zero.
     */
    public int pollInterval = 0;
    public VCProto$PropCategory[] propCategories;
    public VCProto$RatingInfo ratingInfo;
    public int recordCount;
    public VCProto$RecommendFriendListRuleInfo recommendRuleInfo;
    public int serverVersion = 0;
    public String serverMessage = "";
    /**
     * Field 5, the only 64-bit integer here, read with readInt64 under tag 40 and sized with
     * computeInt64Size.
     */
    public long serverTime = 0L;
    public String uploadUrl = "";
    /**
     * Unlike the other strings it has no initializer; the constructor sets it to the empty string
     * before either writer can compare it.
     */
    public String policyUrl;
    public int friendListLimit;
    public int logUploadLevel;
    public int logUploadInterval;
    public VCProto$LanguageInfo[] languageInfos;
    public VCProto$RewardSMSInfo[] rewardSmsInfos;
    public VCProto$SensitiveInfo sensitiveInfo;
    public VCProto$SensitiveRegexInfo sensitiveRegexInfo;
    public VCProto$SensitiveWordsInfo sensitiveWordsInfo;
    /**
     * Field 1, tag 8; unlike every other scalar it is written even when zero, so an encoded
     * message always begins with it.
     */
    public int statusCode = 0;
    /**
     * Repeated string field 94 (tag 754); null entries are dropped by both writers.
     */
    public String[] sensitiveUrls;
    /**
     * Repeated string field 96 (tag 770); handled exactly like sensitiveUrls.
     */
    public String[] whitelistUrls;
    public VCProto$WaitModeRecordInfo waitModeRecordInfo;
    public VCProto$WebrtcLogCollectionProperty webrtcLogCollectionProperty;
    public VCProto$WebrtcRecordInfo webrtcRecordInfo;
    public VCProto$WorkInfo workInfo;

    /**
     * Together with the field initializers above, brings every field to its default and marks the
     * size as not yet computed, so a fresh instance serializes to just the statusCode entry plus
     * whatever the shared default arrays contain.
     */
    public VCProto$MainInfoResponse() {
        // Double-checked lazy creation: the unlocked test skips the lock on the common path, and
        // the second test under InternalNano.LAZY_INIT_LOCK keeps two racing constructors from
        // each allocating their own zero-length array, so all instances share one.
        if (VCProto$IabSku.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VCProto$IabSku.emptyArray == null) {
                    VCProto$IabSku.emptyArray = new VCProto$IabSku[0];
                }
            }
        }
        // Sharing this array across instances is possible because mergeFrom never writes into an
        // existing array; it allocates a larger one and copies the old elements across.
        this.iabSkus = VCProto$IabSku.emptyArray;
        this.propCategories = VCProto$PropCategory.emptyArray();
        // Whatever array this helper returns becomes the prefix of the list, because mergeFrom
        // copies existing elements to the front and appends newly parsed categories after them.
        this.materialCategories = VCProto$MaterialCategory.getDefaultInstances();
        this.workInfo = null;
        this.componentInfo = null;
        this.callbackEnabled = false;
        this.enableFeatureB = false;
        this.enableFeatureC = false;
        // Shared empty int array from the library; the first parsed blockedTypes batch replaces it
        // with a new array rather than filling it.
        this.blockedTypes = WireFormatNano.EMPTY_INT_ARRAY;
        this.blockLevel = 0;
        this.blockInfo = null;
        this.featureEnabled = false;
        this.rewardSmsInfos = VCProto$RewardSMSInfo.emptyArray();
        this.sensitiveWordsInfo = null;
        this.languageInfos = VCProto$LanguageInfo.emptyArray();
        this.enableFeatureE = false;
        this.maxRetryCount = 0;
        this.minRetryCount = 0;
        this.liveRatingInfo = null;
        this.enableFeatureF = false;
        this.multiGreetInfo = null;
        this.facebookBillingEnabled = false;
        this.enableFeatureH = false;
        this.ratingInfo = null;
        this.phoneBindReward = null;
        this.sensitiveRegexInfo = null;
        this.enableFeatureI = false;
        this.webrtcRecordInfo = null;
        this.waitModeRecordInfo = null;
        this.recordCount = 0;
        this.enableFeatureJ = false;
        this.enableFeatureK = false;
        this.logUploadLevel = 0;
        this.logUploadInterval = 0;
        this.webrtcLogCollectionProperty = null;
        this.sensitiveInfo = null;
        this.enableFeatureL = false;
        this.enableFeatureM = false;
        this.enableFeatureN = false;
        this.needPremium = false;
        // Needed because policyUrl has no initializer and writeTo calls equals on it.
        this.policyUrl = "";
        this.sensitiveUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        this.whitelistUrls = WireFormatNano.EMPTY_STRING_ARRAY;
        this.friendListLimit = 0;
        this.recommendRuleInfo = null;
        this.commonConfig = null;
        // As with materialCategories, entries parsed under tag 826 are appended after the elements
        // of this starting array rather than replacing them.
        this.appInfos = VCProto$AppInfo.getCachedInstances();
        // A value of -1 tells the MessageNano base class that the size is unknown, so
        // getSerializedSize calls computeSerializedSize and stores the result here.
        this.cachedSize = -1;
    }

    @Override
    public final int computeSerializedSize() {
        int i;
        int i2;
        // Starts from the base class's own contribution plus statusCode, always counted: a
        // statusCode of 0 costs 2 bytes, one tag byte for field 1 and one varint byte for the
        // value.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.statusCode);
        if (this.serverVersion != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.serverVersion);
        }
        // computeStringSize covers the tag, the length varint and the UTF-8 bytes, so "ok" under
        // field 3 costs 1 + 1 + 2 = 4 bytes.
        if (!this.serverMessage.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.serverMessage);
        }
        if (this.pollInterval != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.pollInterval);
        }
        if (this.serverTime != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.serverTime);
        }
        if (!this.cdnUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.cdnUrl);
        }
        if (!this.uploadUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.uploadUrl);
        }
        // computeMessageSize adds the tag, the length prefix and the nested message's own
        // serialized size, which recurses into that message.
        if (this.autoReport != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, this.autoReport);
        }
        if (this.accountInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(9, this.accountInfo);
        }
        // Each non-null element is its own tagged, length-prefixed entry; null slots are skipped
        // here and in writeTo alike, so they vanish from the encoding.
        if (this.iabSkus != null && this.iabSkus.length > 0) {
            for (i = 0; i < this.iabSkus.length; i++) {
                VCProto$IabSku sku = this.iabSkus[i];
                if (sku != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(10, sku);
                }
            }
        }
        if (this.propCategories != null && this.propCategories.length > 0) {
            for (i = 0; i < this.propCategories.length; i++) {
                VCProto$PropCategory propCategory = this.propCategories[i];
                if (propCategory != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, propCategory);
                }
            }
        }
        if (this.materialCategories != null && this.materialCategories.length > 0) {
            for (i = 0; i < this.materialCategories.length; i++) {
                VCProto$MaterialCategory materialCategory = this.materialCategories[i];
                if (materialCategory != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, materialCategory);
                }
            }
        }
        if (this.workInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(13, this.workInfo);
        }
        if (this.componentInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(14, this.componentInfo);
        }
        if (this.callbackEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(15, this.callbackEnabled);
        }
        if (this.enableFeatureB) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(16, this.enableFeatureB);
        }
        if (this.enableFeatureC) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(17, this.enableFeatureC);
        }
        // blockedTypes is sized unpacked to match writeTo: the values are summed without tags,
        // then 2 bytes per value are added because tag 144 for field 18 needs a two-byte varint.
        if (this.blockedTypes != null && this.blockedTypes.length > 0) {
            i2 = 0;
            for (i = 0; i < this.blockedTypes.length; i++) {
                i2 += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.blockedTypes[i]);
            }
            // Example: blockedTypes {1, 300} gives value bytes 1 + 2 = 3 plus 2 * 2 tag bytes, 7
            // bytes in all.
            computeSerializedSize = (computeSerializedSize + i2) + (this.blockedTypes.length * 2);
        }
        if (this.blockLevel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(19, this.blockLevel);
        }
        if (this.blockInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(20, this.blockInfo);
        }
        if (this.featureEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(21, this.featureEnabled);
        }
        if (this.rewardSmsInfos != null && this.rewardSmsInfos.length > 0) {
            for (i = 0; i < this.rewardSmsInfos.length; i++) {
                VCProto$RewardSMSInfo rewardSmsInfo = this.rewardSmsInfos[i];
                if (rewardSmsInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(22, rewardSmsInfo);
                }
            }
        }
        if (this.sensitiveWordsInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(23, this.sensitiveWordsInfo);
        }
        if (this.languageInfos != null && this.languageInfos.length > 0) {
            for (i = 0; i < this.languageInfos.length; i++) {
                VCProto$LanguageInfo languageInfo = this.languageInfos[i];
                if (languageInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(24, languageInfo);
                }
            }
        }
        if (this.enableFeatureE) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(25, this.enableFeatureE);
        }
        if (this.maxRetryCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(26, this.maxRetryCount);
        }
        if (this.minRetryCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(27, this.minRetryCount);
        }
        if (this.liveRatingInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(28, this.liveRatingInfo);
        }
        if (this.enableFeatureF) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(29, this.enableFeatureF);
        }
        if (this.multiGreetInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(30, this.multiGreetInfo);
        }
        if (this.facebookBillingEnabled) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(31, this.facebookBillingEnabled);
        }
        if (this.enableFeatureH) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(32, this.enableFeatureH);
        }
        if (this.ratingInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(33, this.ratingInfo);
        }
        if (this.phoneBindReward != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(34, this.phoneBindReward);
        }
        // Field numbers jump here (34 to 37, then 39, 42, 43 and so on); the same gaps appear in
        // writeTo and in the tags mergeFrom recognises.
        if (this.sensitiveRegexInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(37, this.sensitiveRegexInfo);
        }
        if (this.enableFeatureI) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(39, this.enableFeatureI);
        }
        if (this.webrtcRecordInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(42, this.webrtcRecordInfo);
        }
        if (this.waitModeRecordInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(43, this.waitModeRecordInfo);
        }
        if (this.recordCount != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(47, this.recordCount);
        }
        if (this.enableFeatureJ) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(59, this.enableFeatureJ);
        }
        if (this.enableFeatureK) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(61, this.enableFeatureK);
        }
        // Field 64 is the first whose tag (512) needs two varint bytes; computeInt32Size works out
        // the tag length itself, so only the hand-counted repeated fields need an explicit 2.
        if (this.logUploadLevel != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(64, this.logUploadLevel);
        }
        if (this.logUploadInterval != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(67, this.logUploadInterval);
        }
        if (this.webrtcLogCollectionProperty != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(68, this.webrtcLogCollectionProperty);
        }
        if (this.sensitiveInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(71, this.sensitiveInfo);
        }
        if (this.enableFeatureL) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(73, this.enableFeatureL);
        }
        if (this.enableFeatureM) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(77, this.enableFeatureM);
        }
        if (this.enableFeatureN) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(79, this.enableFeatureN);
        }
        if (this.needPremium) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(81, this.needPremium);
        }
        if (!this.policyUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(93, this.policyUrl);
        }
        // Only non-null strings are counted, both for payload and for tags, mirroring the null
        // check in writeTo; the field 94 tag 754 takes two varint bytes.
        if (this.sensitiveUrls != null && this.sensitiveUrls.length > 0) {
            i2 = 0;
            int i3 = 0;
            for (i = 0; i < this.sensitiveUrls.length; i++) {
                String str = this.sensitiveUrls[i];
                if (str != null) {
                    i3++;
                    i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
            }
            // Example: ["a", null, "bc"] gives payloads (1 + 1) + (1 + 2) = 5 and two counted
            // tags, so 5 + 2 * 2 = 9 bytes.
            computeSerializedSize = (computeSerializedSize + i2) + (i3 * 2);
        }
        // Same scheme for field 96, whose tag 770 also takes two bytes per non-null entry.
        if (this.whitelistUrls != null && this.whitelistUrls.length > 0) {
            i2 = 0;
            int i4 = 0;
            for (i = 0; i < this.whitelistUrls.length; i++) {
                String str2 = this.whitelistUrls[i];
                if (str2 != null) {
                    i4++;
                    i2 += CodedOutputByteBufferNano.computeStringSizeNoTag(str2);
                }
            }
            computeSerializedSize = (computeSerializedSize + i2) + (i4 * 2);
        }
        if (this.friendListLimit != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(98, this.friendListLimit);
        }
        if (this.recommendRuleInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(99, this.recommendRuleInfo);
        }
        if (this.commonConfig != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(101, this.commonConfig);
        }
        // appInfos is the last field, so an absent or empty list ends the sum here.
        if (this.appInfos == null || this.appInfos.length <= 0) {
            return computeSerializedSize;
        }
        i = 0;
        // Loop form of the per-element sum: i2 holds the running total, and the method returns it
        // once every element has been visited.
        while (true) {
            i2 = computeSerializedSize;
            if (i >= this.appInfos.length) {
                return i2;
            }
            VCProto$AppInfo appInfo = this.appInfos[i];
            // A null element adds nothing, matching the null skip in writeTo.
            computeSerializedSize = appInfo != null ? i2 + CodedOutputByteBufferNano.computeMessageSize(103, appInfo) : i2;
            i++;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted, which is the normal exit.
            int readTag = codedInputByteBufferNano.readTag();
            int position;
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    this.statusCode = codedInputByteBufferNano.readInt32();
                    break;
                case 16:
                    this.serverVersion = codedInputByteBufferNano.readInt32();
                    break;
                case 26:
                    this.serverMessage = codedInputByteBufferNano.readString();
                    break;
                case 32:
                    this.pollInterval = codedInputByteBufferNano.readInt32();
                    break;
                // Tag 40 is field 5 as a varint, read as a 64-bit value.
                case 40:
                    this.serverTime = codedInputByteBufferNano.readInt64();
                    break;
                case 50:
                    this.cdnUrl = codedInputByteBufferNano.readString();
                    break;
                case 58:
                    this.uploadUrl = codedInputByteBufferNano.readString();
                    break;
                // Tag 66 is field 8 length-delimited; creating the object only when null means a
                // second occurrence merges into the first instead of replacing it, and readMessage
                // confines parsing to the length prefix.
                case 66:
                    if (this.autoReport == null) {
                        this.autoReport = new VCProto$AutoReport();
                    }
                    codedInputByteBufferNano.readMessage(this.autoReport);
                    break;
                case 74:
                    if (this.accountInfo == null) {
                        this.accountInfo = new VCProto$AccountInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.accountInfo);
                    break;
                case 82:
                    // getRepeatedFieldArrayLength counts this tag plus any immediately following
                    // tag-82 entries, then rewinds so nothing is consumed, and readTag is reused
                    // to hold that count.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 82);
                    position = this.iabSkus == null ? 0 : this.iabSkus.length;
                    // Old elements come first, then the new batch; with 2 existing SKUs and 3
                    // consecutive entries, the new array has 5 slots and positions 2 to 4 are
                    // parsed.
                    VCProto$IabSku[] newIabSkus = new VCProto$IabSku[(readTag + position)];
                    if (position != 0) {
                        System.arraycopy(this.iabSkus, 0, newIabSkus, 0, position);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // tag, known to be 82 from the count.
                    while (position < newIabSkus.length - 1) {
                        newIabSkus[position] = new VCProto$IabSku();
                        codedInputByteBufferNano.readMessage(newIabSkus[position]);
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    // The last element is read without consuming a tag, so the outer loop's
                    // readTag sees the next field.
                    newIabSkus[position] = new VCProto$IabSku();
                    codedInputByteBufferNano.readMessage(newIabSkus[position]);
                    this.iabSkus = newIabSkus;
                    break;
                case 90:
                    // Tag 90 is field 11; same batch-append pattern as the SKUs.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 90);
                    position = this.propCategories == null ? 0 : this.propCategories.length;
                    VCProto$PropCategory[] newPropCategories = new VCProto$PropCategory[(readTag + position)];
                    if (position != 0) {
                        System.arraycopy(this.propCategories, 0, newPropCategories, 0, position);
                    }
                    while (position < newPropCategories.length - 1) {
                        newPropCategories[position] = new VCProto$PropCategory();
                        codedInputByteBufferNano.readMessage(newPropCategories[position]);
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    newPropCategories[position] = new VCProto$PropCategory();
                    codedInputByteBufferNano.readMessage(newPropCategories[position]);
                    this.propCategories = newPropCategories;
                    break;
                case 98:
                    // Tag 98 is field 12; new categories land after whatever the constructor's
                    // default array held.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 98);
                    position = this.materialCategories == null ? 0 : this.materialCategories.length;
                    VCProto$MaterialCategory[] newMaterialCategories = new VCProto$MaterialCategory[(readTag + position)];
                    if (position != 0) {
                        System.arraycopy(this.materialCategories, 0, newMaterialCategories, 0, position);
                    }
                    while (position < newMaterialCategories.length - 1) {
                        newMaterialCategories[position] = new VCProto$MaterialCategory();
                        codedInputByteBufferNano.readMessage(newMaterialCategories[position]);
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    newMaterialCategories[position] = new VCProto$MaterialCategory();
                    codedInputByteBufferNano.readMessage(newMaterialCategories[position]);
                    this.materialCategories = newMaterialCategories;
                    break;
                case 106:
                    if (this.workInfo == null) {
                        this.workInfo = new VCProto$WorkInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.workInfo);
                    break;
                case 114:
                    if (this.componentInfo == null) {
                        this.componentInfo = new VCProto$ComponentInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.componentInfo);
                    break;
                // Tag 120 is field 15 as a varint; readBool treats any non-zero value as true.
                case 120:
                    this.callbackEnabled = codedInputByteBufferNano.readBool();
                    break;
                case 128:
                    this.enableFeatureB = codedInputByteBufferNano.readBool();
                    break;
                case 136:
                    this.enableFeatureC = codedInputByteBufferNano.readBool();
                    break;
                case 144:
                    int readInt;
                    // Unpacked form of field 18 (wire type 0); arrayLength counts the run of
                    // consecutive tag-144 values.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 144);
                    // From here readTag holds the old array length and serves as the write index,
                    // not a tag.
                    readTag = this.blockedTypes == null ? 0 : this.blockedTypes.length;
                    int[] newBlockedTypes = new int[(readTag + arrayLength)];
                    if (readTag != 0) {
                        System.arraycopy(this.blockedTypes, 0, newBlockedTypes, 0, readTag);
                    }
                    while (readTag < newBlockedTypes.length - 1) {
                        newBlockedTypes[readTag] = codedInputByteBufferNano.readInt32();
                        codedInputByteBufferNano.readTag();
                        readTag++;
                    }
                    // The final value of the run is read without consuming the tag that follows,
                    // like the last element of the message batches.
                    readInt = codedInputByteBufferNano.readInt32();
                    newBlockedTypes[readTag] = readInt;
                    this.blockedTypes = newBlockedTypes;
                    break;
                case 146:
                    // packed encoding: count the values first, then read them
                    readTag = codedInputByteBufferNano.pushLimit(codedInputByteBufferNano.readRawVarint32());
                    position = codedInputByteBufferNano.getPosition();
                    int i = 0;
                    // First pass only counts varints up to the limit; for a payload holding 1 and
                    // 300, i ends at 2.
                    while (codedInputByteBufferNano.getBytesUntilLimit() > 0) {
                        codedInputByteBufferNano.readInt32();
                        i++;
                    }
                    // Returns to the start of the payload so the second pass can decode the same
                    // values into the array.
                    codedInputByteBufferNano.rewindToPosition(position);
                    position = this.blockedTypes == null ? 0 : this.blockedTypes.length;
                    // Packed values are appended to any values read earlier, whichever encoding
                    // those used.
                    int[] packedBlockedTypes = new int[(position + i)];
                    if (position != 0) {
                        System.arraycopy(this.blockedTypes, 0, packedBlockedTypes, 0, position);
                    }
                    while (position < packedBlockedTypes.length) {
                        packedBlockedTypes[position] = codedInputByteBufferNano.readInt32();
                        position++;
                    }
                    this.blockedTypes = packedBlockedTypes;
                    // Restores the outer limit; without it, fields after the packed payload could
                    // not be read.
                    codedInputByteBufferNano.popLimit(readTag);
                    break;
                case 152:
                    this.blockLevel = codedInputByteBufferNano.readInt32();
                    break;
                case 162:
                    if (this.blockInfo == null) {
                        this.blockInfo = new VCProto$BlockInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.blockInfo);
                    break;
                case 168:
                    this.featureEnabled = codedInputByteBufferNano.readBool();
                    break;
                // Tag 178 is field 22.
                case 178:
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 178);
                    position = this.rewardSmsInfos == null ? 0 : this.rewardSmsInfos.length;
                    VCProto$RewardSMSInfo[] newRewardSmsInfos = new VCProto$RewardSMSInfo[(readTag + position)];
                    if (position != 0) {
                        System.arraycopy(this.rewardSmsInfos, 0, newRewardSmsInfos, 0, position);
                    }
                    while (position < newRewardSmsInfos.length - 1) {
                        newRewardSmsInfos[position] = new VCProto$RewardSMSInfo();
                        codedInputByteBufferNano.readMessage(newRewardSmsInfos[position]);
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    newRewardSmsInfos[position] = new VCProto$RewardSMSInfo();
                    codedInputByteBufferNano.readMessage(newRewardSmsInfos[position]);
                    this.rewardSmsInfos = newRewardSmsInfos;
                    break;
                case 186:
                    if (this.sensitiveWordsInfo == null) {
                        this.sensitiveWordsInfo = new VCProto$SensitiveWordsInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.sensitiveWordsInfo);
                    break;
                // Tag 194 is field 24.
                case 194:
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 194);
                    position = this.languageInfos == null ? 0 : this.languageInfos.length;
                    VCProto$LanguageInfo[] newLanguageInfos = new VCProto$LanguageInfo[(readTag + position)];
                    if (position != 0) {
                        System.arraycopy(this.languageInfos, 0, newLanguageInfos, 0, position);
                    }
                    while (position < newLanguageInfos.length - 1) {
                        newLanguageInfos[position] = new VCProto$LanguageInfo();
                        codedInputByteBufferNano.readMessage(newLanguageInfos[position]);
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    newLanguageInfos[position] = new VCProto$LanguageInfo();
                    codedInputByteBufferNano.readMessage(newLanguageInfos[position]);
                    this.languageInfos = newLanguageInfos;
                    break;
                case 200:
                    this.enableFeatureE = codedInputByteBufferNano.readBool();
                    break;
                case 208:
                    this.maxRetryCount = codedInputByteBufferNano.readInt32();
                    break;
                case 216:
                    this.minRetryCount = codedInputByteBufferNano.readInt32();
                    break;
                case 226:
                    if (this.liveRatingInfo == null) {
                        this.liveRatingInfo = new VCProto$LiveRatingInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.liveRatingInfo);
                    break;
                case 232:
                    this.enableFeatureF = codedInputByteBufferNano.readBool();
                    break;
                case 242:
                    if (this.multiGreetInfo == null) {
                        this.multiGreetInfo = new VCProto$MultiGreetInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.multiGreetInfo);
                    break;
                case 248:
                    this.facebookBillingEnabled = codedInputByteBufferNano.readBool();
                    break;
                case 256:
                    this.enableFeatureH = codedInputByteBufferNano.readBool();
                    break;
                // Tag 266 is field 33.
                case 266:
                    if (this.ratingInfo == null) {
                        this.ratingInfo = new VCProto$RatingInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.ratingInfo);
                    break;
                case 274:
                    if (this.phoneBindReward == null) {
                        this.phoneBindReward = new VCProto$PhoneBindRewardInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.phoneBindReward);
                    break;
                // Tag 298 is field 37.
                case 298:
                    if (this.sensitiveRegexInfo == null) {
                        this.sensitiveRegexInfo = new VCProto$SensitiveRegexInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.sensitiveRegexInfo);
                    break;
                case 312:
                    this.enableFeatureI = codedInputByteBufferNano.readBool();
                    break;
                case 338:
                    if (this.webrtcRecordInfo == null) {
                        this.webrtcRecordInfo = new VCProto$WebrtcRecordInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.webrtcRecordInfo);
                    break;
                case 346:
                    if (this.waitModeRecordInfo == null) {
                        this.waitModeRecordInfo = new VCProto$WaitModeRecordInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.waitModeRecordInfo);
                    break;
                // Tag 376 is field 47.
                case 376:
                    this.recordCount = codedInputByteBufferNano.readInt32();
                    break;
                case 472:
                    this.enableFeatureJ = codedInputByteBufferNano.readBool();
                    break;
                case 488:
                    this.enableFeatureK = codedInputByteBufferNano.readBool();
                    break;
                case 512:
                    this.logUploadLevel = codedInputByteBufferNano.readInt32();
                    break;
                case 536:
                    this.logUploadInterval = codedInputByteBufferNano.readInt32();
                    break;
                case 546:
                    if (this.webrtcLogCollectionProperty == null) {
                        this.webrtcLogCollectionProperty = new VCProto$WebrtcLogCollectionProperty();
                    }
                    codedInputByteBufferNano.readMessage(this.webrtcLogCollectionProperty);
                    break;
                case 570:
                    if (this.sensitiveInfo == null) {
                        this.sensitiveInfo = new VCProto$SensitiveInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.sensitiveInfo);
                    break;
                case 584:
                    this.enableFeatureL = codedInputByteBufferNano.readBool();
                    break;
                case 616:
                    this.enableFeatureM = codedInputByteBufferNano.readBool();
                    break;
                case 632:
                    this.enableFeatureN = codedInputByteBufferNano.readBool();
                    break;
                case 648:
                    this.needPremium = codedInputByteBufferNano.readBool();
                    break;
                // Tag 746 is field 93; as with every scalar, a later occurrence replaces an
                // earlier value.
                case 746:
                    this.policyUrl = codedInputByteBufferNano.readString();
                    break;
                case 754:
                    // Tag 754 is field 94; strings are appended in batches with the same counting
                    // and tag-consuming pattern as the message lists.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 754);
                    position = this.sensitiveUrls == null ? 0 : this.sensitiveUrls.length;
                    String[] newSensitiveUrls = new String[(position + readTag)];
                    if (position != 0) {
                        System.arraycopy(this.sensitiveUrls, 0, newSensitiveUrls, 0, position);
                    }
                    while (position < newSensitiveUrls.length - 1) {
                        newSensitiveUrls[position] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    newSensitiveUrls[position] = codedInputByteBufferNano.readString();
                    this.sensitiveUrls = newSensitiveUrls;
                    break;
                case 770:
                    // Tag 770 is field 96, handled like sensitiveUrls.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 770);
                    position = this.whitelistUrls == null ? 0 : this.whitelistUrls.length;
                    String[] newWhitelistUrls = new String[(position + readTag)];
                    if (position != 0) {
                        System.arraycopy(this.whitelistUrls, 0, newWhitelistUrls, 0, position);
                    }
                    while (position < newWhitelistUrls.length - 1) {
                        newWhitelistUrls[position] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    newWhitelistUrls[position] = codedInputByteBufferNano.readString();
                    this.whitelistUrls = newWhitelistUrls;
                    break;
                case 784:
                    this.friendListLimit = codedInputByteBufferNano.readInt32();
                    break;
                case 794:
                    if (this.recommendRuleInfo == null) {
                        this.recommendRuleInfo = new VCProto$RecommendFriendListRuleInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.recommendRuleInfo);
                    break;
                case 810:
                    if (this.commonConfig == null) {
                        this.commonConfig = new VCProto$CommonConfig();
                    }
                    codedInputByteBufferNano.readMessage(this.commonConfig);
                    break;
                case 826:
                    // Tag 826 is field 103; parsed entries follow the elements of the
                    // constructor's starting array.
                    readTag = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 826);
                    position = this.appInfos == null ? 0 : this.appInfos.length;
                    VCProto$AppInfo[] newAppInfos = new VCProto$AppInfo[(readTag + position)];
                    if (position != 0) {
                        System.arraycopy(this.appInfos, 0, newAppInfos, 0, position);
                    }
                    while (position < newAppInfos.length - 1) {
                        newAppInfos[position] = new VCProto$AppInfo();
                        codedInputByteBufferNano.readMessage(newAppInfos[position]);
                        codedInputByteBufferNano.readTag();
                        position++;
                    }
                    newAppInfos[position] = new VCProto$AppInfo();
                    codedInputByteBufferNano.readMessage(newAppInfos[position]);
                    this.appInfos = newAppInfos;
                    break;
                default:
                    // Unrecognised tags are skipped rather than stored, so writeTo will not
                    // reproduce them; parseUnknownField returns false for an end-group tag, and
                    // parsing then stops and returns this message.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i;
        // Always written, even when zero, matching the unconditional entry in the size
        // computation.
        codedOutputByteBufferNano.writeInt32(1, this.statusCode);
        if (this.serverVersion != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.serverVersion);
        }
        // Empty strings are omitted, so a reader gets the empty-string default back.
        if (!this.serverMessage.equals("")) {
            codedOutputByteBufferNano.writeString(3, this.serverMessage);
        }
        if (this.pollInterval != 0) {
            codedOutputByteBufferNano.writeInt32(4, this.pollInterval);
        }
        if (this.serverTime != 0) {
            codedOutputByteBufferNano.writeInt64(5, this.serverTime);
        }
        if (!this.cdnUrl.equals("")) {
            codedOutputByteBufferNano.writeString(6, this.cdnUrl);
        }
        if (!this.uploadUrl.equals("")) {
            codedOutputByteBufferNano.writeString(7, this.uploadUrl);
        }
        if (this.autoReport != null) {
            codedOutputByteBufferNano.writeMessage(8, this.autoReport);
        }
        if (this.accountInfo != null) {
            codedOutputByteBufferNano.writeMessage(9, this.accountInfo);
        }
        // One tagged entry per non-null element, in array order, so a reader rebuilds the list in
        // the same order without the nulls.
        if (this.iabSkus != null && this.iabSkus.length > 0) {
            for (i = 0; i < this.iabSkus.length; i++) {
                VCProto$IabSku sku = this.iabSkus[i];
                if (sku != null) {
                    codedOutputByteBufferNano.writeMessage(10, sku);
                }
            }
        }
        if (this.propCategories != null && this.propCategories.length > 0) {
            for (i = 0; i < this.propCategories.length; i++) {
                VCProto$PropCategory propCategory = this.propCategories[i];
                if (propCategory != null) {
                    codedOutputByteBufferNano.writeMessage(11, propCategory);
                }
            }
        }
        if (this.materialCategories != null && this.materialCategories.length > 0) {
            for (i = 0; i < this.materialCategories.length; i++) {
                VCProto$MaterialCategory materialCategory = this.materialCategories[i];
                if (materialCategory != null) {
                    codedOutputByteBufferNano.writeMessage(12, materialCategory);
                }
            }
        }
        if (this.workInfo != null) {
            codedOutputByteBufferNano.writeMessage(13, this.workInfo);
        }
        if (this.componentInfo != null) {
            codedOutputByteBufferNano.writeMessage(14, this.componentInfo);
        }
        if (this.callbackEnabled) {
            codedOutputByteBufferNano.writeBool(15, this.callbackEnabled);
        }
        if (this.enableFeatureB) {
            codedOutputByteBufferNano.writeBool(16, this.enableFeatureB);
        }
        if (this.enableFeatureC) {
            codedOutputByteBufferNano.writeBool(17, this.enableFeatureC);
        }
        // Written unpacked, one tag 144 per value, even if the values were read packed; mergeFrom
        // accepts both forms.
        if (this.blockedTypes != null && this.blockedTypes.length > 0) {
            for (i = 0; i < this.blockedTypes.length; i++) {
                codedOutputByteBufferNano.writeInt32(18, this.blockedTypes[i]);
            }
        }
        if (this.blockLevel != 0) {
            codedOutputByteBufferNano.writeInt32(19, this.blockLevel);
        }
        if (this.blockInfo != null) {
            codedOutputByteBufferNano.writeMessage(20, this.blockInfo);
        }
        if (this.featureEnabled) {
            codedOutputByteBufferNano.writeBool(21, this.featureEnabled);
        }
        if (this.rewardSmsInfos != null && this.rewardSmsInfos.length > 0) {
            for (i = 0; i < this.rewardSmsInfos.length; i++) {
                VCProto$RewardSMSInfo rewardSmsInfo = this.rewardSmsInfos[i];
                if (rewardSmsInfo != null) {
                    codedOutputByteBufferNano.writeMessage(22, rewardSmsInfo);
                }
            }
        }
        if (this.sensitiveWordsInfo != null) {
            codedOutputByteBufferNano.writeMessage(23, this.sensitiveWordsInfo);
        }
        if (this.languageInfos != null && this.languageInfos.length > 0) {
            for (i = 0; i < this.languageInfos.length; i++) {
                VCProto$LanguageInfo languageInfo = this.languageInfos[i];
                if (languageInfo != null) {
                    codedOutputByteBufferNano.writeMessage(24, languageInfo);
                }
            }
        }
        if (this.enableFeatureE) {
            codedOutputByteBufferNano.writeBool(25, this.enableFeatureE);
        }
        if (this.maxRetryCount != 0) {
            codedOutputByteBufferNano.writeInt32(26, this.maxRetryCount);
        }
        if (this.minRetryCount != 0) {
            codedOutputByteBufferNano.writeInt32(27, this.minRetryCount);
        }
        if (this.liveRatingInfo != null) {
            codedOutputByteBufferNano.writeMessage(28, this.liveRatingInfo);
        }
        if (this.enableFeatureF) {
            codedOutputByteBufferNano.writeBool(29, this.enableFeatureF);
        }
        if (this.multiGreetInfo != null) {
            codedOutputByteBufferNano.writeMessage(30, this.multiGreetInfo);
        }
        if (this.facebookBillingEnabled) {
            codedOutputByteBufferNano.writeBool(31, this.facebookBillingEnabled);
        }
        if (this.enableFeatureH) {
            codedOutputByteBufferNano.writeBool(32, this.enableFeatureH);
        }
        if (this.ratingInfo != null) {
            codedOutputByteBufferNano.writeMessage(33, this.ratingInfo);
        }
        if (this.phoneBindReward != null) {
            codedOutputByteBufferNano.writeMessage(34, this.phoneBindReward);
        }
        if (this.sensitiveRegexInfo != null) {
            codedOutputByteBufferNano.writeMessage(37, this.sensitiveRegexInfo);
        }
        if (this.enableFeatureI) {
            codedOutputByteBufferNano.writeBool(39, this.enableFeatureI);
        }
        if (this.webrtcRecordInfo != null) {
            codedOutputByteBufferNano.writeMessage(42, this.webrtcRecordInfo);
        }
        if (this.waitModeRecordInfo != null) {
            codedOutputByteBufferNano.writeMessage(43, this.waitModeRecordInfo);
        }
        if (this.recordCount != 0) {
            codedOutputByteBufferNano.writeInt32(47, this.recordCount);
        }
        if (this.enableFeatureJ) {
            codedOutputByteBufferNano.writeBool(59, this.enableFeatureJ);
        }
        if (this.enableFeatureK) {
            codedOutputByteBufferNano.writeBool(61, this.enableFeatureK);
        }
        if (this.logUploadLevel != 0) {
            codedOutputByteBufferNano.writeInt32(64, this.logUploadLevel);
        }
        if (this.logUploadInterval != 0) {
            codedOutputByteBufferNano.writeInt32(67, this.logUploadInterval);
        }
        if (this.webrtcLogCollectionProperty != null) {
            codedOutputByteBufferNano.writeMessage(68, this.webrtcLogCollectionProperty);
        }
        if (this.sensitiveInfo != null) {
            codedOutputByteBufferNano.writeMessage(71, this.sensitiveInfo);
        }
        if (this.enableFeatureL) {
            codedOutputByteBufferNano.writeBool(73, this.enableFeatureL);
        }
        if (this.enableFeatureM) {
            codedOutputByteBufferNano.writeBool(77, this.enableFeatureM);
        }
        if (this.enableFeatureN) {
            codedOutputByteBufferNano.writeBool(79, this.enableFeatureN);
        }
        if (this.needPremium) {
            codedOutputByteBufferNano.writeBool(81, this.needPremium);
        }
        if (!this.policyUrl.equals("")) {
            codedOutputByteBufferNano.writeString(93, this.policyUrl);
        }
        // Null entries are left out, matching the non-null count used when sizing field 94.
        if (this.sensitiveUrls != null && this.sensitiveUrls.length > 0) {
            for (i = 0; i < this.sensitiveUrls.length; i++) {
                String str = this.sensitiveUrls[i];
                if (str != null) {
                    codedOutputByteBufferNano.writeString(94, str);
                }
            }
        }
        if (this.whitelistUrls != null && this.whitelistUrls.length > 0) {
            for (i = 0; i < this.whitelistUrls.length; i++) {
                String str2 = this.whitelistUrls[i];
                if (str2 != null) {
                    codedOutputByteBufferNano.writeString(96, str2);
                }
            }
        }
        if (this.friendListLimit != 0) {
            codedOutputByteBufferNano.writeInt32(98, this.friendListLimit);
        }
        if (this.recommendRuleInfo != null) {
            codedOutputByteBufferNano.writeMessage(99, this.recommendRuleInfo);
        }
        if (this.commonConfig != null) {
            codedOutputByteBufferNano.writeMessage(101, this.commonConfig);
        }
        // appInfos goes last, so the output stays in ascending field order.
        if (this.appInfos != null && this.appInfos.length > 0) {
            for (i = 0; i < this.appInfos.length; i++) {
                VCProto$AppInfo appInfo = this.appInfos[i];
                if (appInfo != null) {
                    codedOutputByteBufferNano.writeMessage(103, appInfo);
                }
            }
        }
        // The base class output is appended after all of this message's own fields.
        super.writeTo(codedOutputByteBufferNano);
    }
}
