/*
 * Builds the protobuf request message for each named server endpoint, and also acts as a Glide
 * GIF-to-bytes transcoder, a ByteBuffer-to-file encoder and a one-step character encoder over an
 * EncodeState. buildRequest picks the message type from the endpoint name and fills it from three
 * shared blocks and from RequestParams keys. The shared blocks come from buildDeviceInfo,
 * buildClientInfo and, for most endpoints, buildUserInfo, which read DeviceSettings,
 * ClientSettings, ConfigurationStore and the SessionManager session. buildClientInfo writes a
 * looked-up appsFlyerUid back into the shared client config, so later calls can reuse it. Each
 * encode(EncodeState) call consumes one or two characters, or only records a mode change.
 */
package livechat.request

import android.text.TextUtils
import android.util.Log

import com.google.protobuf.nano.android.ParcelableMessageNano
import com.lanreto.livechat.MiApp
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$AccountServiceRequest` as AccountServiceRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$ActivityRequest` as ActivityRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$AnchorListHotRequest` as AnchorListHotRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$ApplyDeleteAccountRequest` as ApplyDeleteAccountRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$AttributeInfo` as AttributeInfo
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$AttributionRequest` as AttributionRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$ClientInfo` as ClientInfo
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$DeviceInfo` as DeviceInfo
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$EventsControlRequest` as EventsControlRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$FilterInfo` as FilterInfo
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$FreeCallInfoV2Request` as FreeCallInfoV2Request
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$GetAttributionResultRequest` as GetAttributionResultRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$GetMigrateCodeRequest` as GetMigrateCodeRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$GetMultiOnlineStatusRequest` as GetMultiOnlineStatusRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$IABVerifyRequest` as IABVerifyRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$InstalledAppInfo` as InstalledAppInfo
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$LoginRequest` as LoginRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$LoginTypeRequest` as LoginTypeRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$LogoutRequest` as LogoutRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$MainInfoRequest` as MainInfoRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$MaintananceStatusRequest` as MaintananceStatusRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$MatchAnchorListRequest` as MatchAnchorListRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$MigrateRequest` as MigrateRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$MsgJalriToListRequest` as MsgJalriToListRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$MsgJalriToReplyRequest` as MsgJalriToReplyRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$NewUserRewardRequest` as NewUserRewardRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$PaymentChannelsV2Request` as PaymentChannelsV2Request
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$PaymentHistoryTokenRequest` as PaymentHistoryTokenRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$PaymentOrderRequest` as PaymentOrderRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$PaymentReportRequest` as PaymentReportRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$PaymentVerifyRequest` as PaymentVerifyRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$PhoneBindingRequest` as PhoneBindingRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$QueryMatchRemainingRequest` as QueryMatchRemainingRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$RatingRequest` as RatingRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$RecommendFriendListRequest` as RecommendFriendListRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$RecordProfileUpdateRequest` as RecordProfileUpdateRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$ReduceCardVideoRemainingRequest` as ReduceCardVideoRemainingRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$RewardForVipRequest` as RewardForVipRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$RewardRequest` as RewardRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$RewardSMSStatusRequest` as RewardSMSStatusRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$RewardSMSUserRequest` as RewardSMSUserRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$SearchAnchorRequest` as SearchAnchorRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$TranslateRequest` as TranslateRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UnitPriceRequest` as UnitPriceRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UnlockPrivateRequest` as UnlockPrivateRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UpdateRequest` as UpdateRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UpdateUserLanguageRequest` as UpdateUserLanguageRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UpdateVCardRequest` as UpdateVCardRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UserClickLikeRequest` as UserClickLikeRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UserInfo` as UserInfo
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UserLanguageInfo` as UserLanguageInfo
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UserLanguageRequest` as UserLanguageRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$UserPwdLoginRequest` as UserPwdLoginRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$VCard` as VCard
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$VCardRequest` as VCardRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$VPBDealRequest` as VPBDealRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$WebJumpInfoRequest` as WebJumpInfoRequest
import com.lanreto.livechat.module.api.protocol.nano.`VCProto$WebrtcLogCollectionRequest` as WebrtcLogCollectionRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$AddFriendRequest` as AddFriendRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$AnchorLanguagesRequest` as AnchorLanguagesRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$DriftingBottleStoryRequest` as DriftingBottleStoryRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$FriendRelativeRequest` as FriendRelativeRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$GetAllFriendRelativeRequest` as GetAllFriendRelativeRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$GetAllFriendsListRequest` as GetAllFriendsListRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$GetFriendsJidListRequest` as GetFriendsJidListRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$GetOnlineFriendsListRequest` as GetOnlineFriendsListRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$GetOnlineStatusRequest` as GetOnlineStatusRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$GetPaidFriendsListRequest` as GetPaidFriendsListRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$HandleFriendRequest` as HandleFriendRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$SMSSyncRequest` as SMSSyncRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$StoryQuestionTextRequest` as StoryQuestionTextRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$UnFriendRequest` as UnFriendRequest
import com.lanreto.livechat.module.api.protocol.nano.`VeegoProto$VeegoInfoRequest` as VeegoInfoRequest
import com.lanreto.livechat.utility.DimensionUtils

import barcode.EncodeState
import barcode.StateEncoder
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.bumptech.glide.util.ByteBufferUtil
import cache.CurrentUserCache
import app.config3.AppConstants
import app.config2.ConfigurationStore
import settings.ClientSettings
import settings.DeviceSettings
import account.SessionManager
import app.remote.RequestParams
import barcode.HighLevelEncoder

import kotlin.coroutines.Continuation

import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Implements three separate contracts in one class with no instance fields, so every instance
 * behaves the same and none carries state between calls.
 */
class RequestBuilder() : Encoder<ByteBuffer>, ResourceTranscoder<GifDrawable, ByteArray>, StateEncoder {

    /**
     * The variant argument is accepted and ignored; the result is the same as from the no-argument
     * constructor.
     */
    constructor(variant: Int) : this()

    /**
     * Copies the bytes out of the drawable's buffer into a new BytesResource; nothing here
     * recycles the incoming GIF resource, so its owner still controls its lifetime.
     */
    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        // The GIF's source bytes, reusing the backing array when it covers the whole buffer.
        return BytesResource(ByteBufferUtil.toBytes(resource.get().buffer))
    }

    /**
     * Returns false instead of throwing when ByteBufferUtil.toFile fails with an IOException, so
     * callers must check the result to learn whether the file was written.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        try {
            // Writes the buffer's contents to the given file; any IOException skips the true
            // result below and is turned into false.
            ByteBufferUtil.toFile(data, file)
        } catch (e: IOException) {
            Log.isLoggable("ByteBufferEncoder", Log.DEBUG)
            return false
        }
        // Reached only when toFile returned without throwing.
        return true
    }

    /**
     * Performs one encoding step starting at encodeState.position: it packs a digit pair into one
     * codeword, writes one character as one or two codewords, or writes a mode codeword without
     * consuming input. Example: for "12A" at position 0 the first call writes 142 and moves to
     * position 2; if selectMode then returns 0, the next call writes 66 for 'A' and moves to 3.
     */
    override fun encode(encodeState: EncodeState) {
        // A local copy is advanced while counting, so encodeState.position still marks the start
        // of the run when the pair is read and written below.
        var position = encodeState.position
        val message = encodeState.message
        val length = message.length

        // Count the consecutive digits starting at the current position.
        var digitCount = 0
        // When the position is already at the end (for example on an empty message), the count
        // stays 0 and the character path below runs instead.
        if (position < length) {
            var ch = message[position]
            // The position test ends the loop at the end of the message: after the last digit the
            // position equals length, ch is not reloaded, and the condition fails. Example:
            // "12345" from position 0 gives a count of 5, "7x" gives 1, and "x1" gives 0.
            while (ch in '0'..'9' && position < length) {
                digitCount++
                position++
                if (position < length) {
                    // Reloads the next character only while still inside the message, so the loop
                    // never indexes past the end.
                    ch = message[position]
                }
            }
        }

        // Only two digits are consumed per call, however long the run is. A run of five digits
        // takes three calls: two pairs, then a lone digit whose count is 1, so it goes through the
        // character path.
        if (digitCount >= 2) {
            val c = message[encodeState.position]
            val c1 = message[encodeState.position + 1]
            // Both characters were already counted as digits, so this test only rejects a state
            // that disagrees with the count, and it throws before any codeword is written.
            if (c !in '0'..'9' || c1 !in '0'..'9') {
                throw IllegalArgumentException("not digits: $c$c1")
            }
            // Two digits are packed into a single codeword.
            val cValue = (c.code - 48) * 10 + (c1.code - 48) + 130
            // Example: "47" gives (52 - 48) * 10 + (55 - 48) + 130 = 177, so the pairs 00 through
            // 99 map to codewords 130 through 229.
            encodeState.writeCodeword(cValue.toChar())
            encodeState.position += 2 // 双数字输出后，索引增加 2
            // Returning here skips mode selection, so a pair of digits at the current position is
            // always packed in this mode, whatever selectMode would have chosen.
            return
        }

        // The character code is used only when selectMode returns 0; the mode-switch branches
        // below ignore it.
        var c = encodeState.getCurrentChar().code
        // Mode selection looks ahead from the current position with 0 as the current mode. A
        // result of 0 keeps character-by-character output, 1 through 5 each switch mode below, and
        // any other value throws IllegalStateException.
        val newMode = HighLevelEncoder.selectMode(message, encodeState.position, 0)
        if (newMode == 0) {
            // Example: 'A' (code 65) is written as 66. If isExtendedAscii holds for a character
            // with code 200, the output is the shift codeword followed by 73, since 200 - 128 + 1
            // = 73.
            if (HighLevelEncoder.isExtendedAscii(c.toChar())) {
                // Extended ASCII: emit an upper shift, then the character minus 128.
                encodeState.writeCodeword('\u00eb')
                // Subtracting 128 brings the extended character into the same range as a plain
                // one, so the +1 below is shared with the else branch.
                c = c - 128

                encodeState.writeCodeword(c.plus(1).toChar())
                // Only one input character is consumed, even though two codewords were written.
                encodeState.position++
            } else {
                // Encode the current character as an ASCII character.
                encodeState.writeCodeword(c.plus(1).toChar())
                // One codeword for one character; the character code plus 1 is written.
                encodeState.position++
            }
        } else {
            // A mode switch writes that mode's own codeword and stores the same number (1 through
            // 5) in newEncoding. The position is left unchanged, so this call consumes no input
            // and the current character is still pending afterwards.
            when (newMode) {
                1 -> {
                    encodeState.writeCodeword('\u00e6')
                    encodeState.newEncoding = 1
                }
                2 -> {
                    encodeState.writeCodeword('\u00ef')
                    encodeState.newEncoding = 2
                }
                3 -> {
                    encodeState.writeCodeword('\u00ee')
                    encodeState.newEncoding = 3
                }
                4 -> {
                    encodeState.writeCodeword('\u00f0')
                    encodeState.newEncoding = 4
                }
                5 -> {
                    encodeState.writeCodeword('\u00e7')
                    encodeState.newEncoding = 5
                }
                else -> throw IllegalStateException("Illegal mode: $newMode")
            }
        }
    }

    companion object {

        /**
         * Builds a new ClientInfo on each call by copying values from the shared client config and
         * three stored ad-channel strings, so each request carries the values current at build
         * time.
         */
        @JvmStatic
        fun buildClientInfo(): ClientInfo {
            val clientSettings = ClientSettings.getInstance()
            val clientInfo = ClientInfo()
            clientInfo.packageName = clientSettings.getClientConfig().packageName
            clientInfo.versionName = clientSettings.getClientConfig().versionName
            // A null or empty stored uid triggers a lookup through DimensionUtils using the
            // application instance; a non-empty stored uid is used as is.
            var appsFlyerUid = clientSettings.getClientConfig().appsFlyerUid
            if (TextUtils.isEmpty(appsFlyerUid) || TextUtils.equals(appsFlyerUid, "")) {
                appsFlyerUid = DimensionUtils.getAppsFlyerUid(MiApp.instance)
                if (TextUtils.isEmpty(appsFlyerUid)) {
                    // A null or empty lookup result is normalized to "", so the appsFlyerUid set
                    // on the message below is never null.
                    appsFlyerUid = ""
                }
                // The write-back caches a found uid for later calls. When the lookup came back
                // empty, "" is stored, and the next call performs the lookup again.
                clientSettings.getClientConfig().appsFlyerUid = appsFlyerUid
            }

            clientInfo.appsFlyerUid = appsFlyerUid
            clientInfo.versionCode = clientSettings.getClientConfig().versionCode
            clientInfo.channel = clientSettings.getClientConfig().channel
            clientInfo.language = clientSettings.getClientConfig().language
            clientInfo.country = clientSettings.getClientConfig().country
            // The three ad-channel values default to "" when their ConfigurationStore keys are
            // unset, so these fields are never filled from a missing key with null.
            clientInfo.adNetwork = ConfigurationStore.getInstance().getString("ad_channel_net_work", "")
            clientInfo.adCampaign = ConfigurationStore.getInstance().getString("ad_channel_campaign", "")
            clientInfo.adGroup = ConfigurationStore.getInstance().getString("ad_channel_ad_group", "")
            // The same fixed client type is sent with every request built here.
            clientInfo.clientType = 1
            return clientInfo
        }

        /**
         * Copies the device fields from DeviceSettings into a new DeviceInfo on each call. The
         * platform is the constant "android", and the device id comes from getDeviceId rather than
         * from the device config.
         */
        @JvmStatic
        fun buildDeviceInfo(): DeviceInfo {
            val deviceSettings = DeviceSettings.getInstance()
            val deviceInfo = DeviceInfo()
            deviceInfo.platform = "android"
            deviceInfo.deviceId = deviceSettings.getDeviceId()
            deviceInfo.model = deviceSettings.getDeviceConfig().model
            deviceInfo.brand = deviceSettings.getDeviceConfig().brand
            deviceInfo.osVersion = deviceSettings.getDeviceConfig().osVersion
            deviceInfo.manufacturer = deviceSettings.getDeviceConfig().manufacturer
            deviceInfo.resolution = deviceSettings.getDeviceConfig().resolution
            deviceInfo.language = deviceSettings.getDeviceConfig().language
            deviceInfo.androidId = deviceSettings.getDeviceConfig().androidId
            deviceInfo.timezone = deviceSettings.getDeviceConfig().timezone
            deviceInfo.country = deviceSettings.getDeviceConfig().country
            deviceInfo.networkType = deviceSettings.getDeviceConfig().networkType
            deviceInfo.carrier = deviceSettings.getDeviceConfig().carrier
            deviceInfo.simOperator = deviceSettings.getDeviceConfig().simOperator
            deviceInfo.cpuAbi = deviceSettings.getDeviceConfig().cpuAbi
            deviceInfo.totalMemory = deviceSettings.getDeviceConfig().totalMemory
            deviceInfo.totalStorage = deviceSettings.getDeviceConfig().totalStorage
            // The adid and the app instance id come from ConfigurationStore with "" as the
            // default, so both stay empty until something stores those keys.
            deviceInfo.adid = ConfigurationStore.getInstance().getString("adid", "")
            deviceInfo.appInstanceId = ConfigurationStore.getInstance().getString("fb_app_instance_id", "")
            return deviceInfo
        }

        /**
         * Copies the identity of the current session into a new UserInfo so the server can tell
         * which account a request belongs to.
         */
        @JvmStatic
        fun buildUserInfo(): UserInfo {
            val userInfo = UserInfo()
            // With no session user (getUserInfo returns null) a message is still built, with an
            // empty jid and password and a gender of 0, so callers get a value rather than an
            // exception.
            val tempUserInfo = SessionManager.getInstance().getUserInfo()
            userInfo.jid = if (tempUserInfo == null) "" else tempUserInfo.jid
            userInfo.password = if (tempUserInfo == null) "" else tempUserInfo.password
            // Only jid, password and gender are copied from the session user; no other fields of
            // that user are sent.
            userInfo.gender = if (tempUserInfo == null) 0 else tempUserInfo.gender
            return userInfo
        }

        /**
         * Dispatches on the endpoint name and returns a newly built message. An unknown name
         * throws RuntimeException. Every branch attaches device and client info. All but seven
         * also add user info: login, usr_pwd_login, get_attribution, maintenance_status,
         * version_migrate, login_type and get_event_control. The remaining fields come from param
         * keys that often differ from the field they fill, so callers must pass the keys shown
         * here. A branch whose key has a null default and a non-null cast fails when getValue
         * yields null.
         */
        @JvmStatic
        fun buildRequest(param: RequestParams?, url: String): ParcelableMessageNano? {
            // Declared nullable only so the when can assign it; every branch assigns it before the
            // return.
            var requestBody: ParcelableMessageNano? = null
            when (url) {
                "login" -> {
                    // The account id, token and channel come from openId, loginToken and
                    // loginChannel. The defaults of "" and 0 let a login message be built even
                    // when those keys are missing.
                    val loginRequest = LoginRequest()
                    loginRequest.deviceInfo = buildDeviceInfo()
                    loginRequest.clientInfo = buildClientInfo()
                    loginRequest.username = RequestParams.getValue(param, "openId", "") as String?
                    loginRequest.password = RequestParams.getValue(param, "loginToken", "") as String?
                    loginRequest.platform = RequestParams.getValue(param, "loginChannel", 0) as Int
                    // The token field is filled from the jid key, not from loginToken.
                    loginRequest.token = RequestParams.getValue(param, "jid", "") as String?
                    requestBody = loginRequest
                }
                "recommend_friend_list" -> {
                    // No parameters are read; only the three shared blocks are sent.
                    val p = RecommendFriendListRequest()
                    p.deviceInfo = buildDeviceInfo()
                    p.clientInfo = buildClientInfo()
                    p.userInfo = buildUserInfo()
                    requestBody = p
                }
                "usr_pwd_login" -> {
                    // The defaults are null here, so a missing userId or password leaves that
                    // field null instead of empty, unlike the login branch above.
                    val usrPwdLoginRequest = UserPwdLoginRequest()
                    usrPwdLoginRequest.deviceInfo = buildDeviceInfo()
                    usrPwdLoginRequest.clientInfo = buildClientInfo()
                    usrPwdLoginRequest.username = RequestParams.getValue(param, "userId", null) as String?
                    usrPwdLoginRequest.password = RequestParams.getValue(param, "password", null) as String?
                    requestBody = usrPwdLoginRequest
                }
                "phone_binding" -> {
                    // The phone number is filled from openId, the verify code from phone and the
                    // area code from token, each defaulting to null when absent.
                    val phoneBindingRequest = PhoneBindingRequest()
                    phoneBindingRequest.clientInfo = buildClientInfo()
                    phoneBindingRequest.deviceInfo = buildDeviceInfo()
                    phoneBindingRequest.userInfo = buildUserInfo()
                    phoneBindingRequest.phoneNumber = RequestParams.getValue(param, "openId", null) as String?
                    phoneBindingRequest.verifyCode = RequestParams.getValue(param, "phone", null) as String?
                    phoneBindingRequest.areaCode = RequestParams.getValue(param, "token", null) as String?
                    requestBody = phoneBindingRequest
                }
                "translate" -> {
                    val translateRequest = TranslateRequest()
                    translateRequest.deviceInfo = buildDeviceInfo()
                    translateRequest.clientInfo = buildClientInfo()
                    translateRequest.userInfo = buildUserInfo()
                    // The current locale language from the app's resource configuration is the
                    // fallback target language when targetLang is absent; sourceText defaults to
                    // "".
                    val params = MiApp.instance.resources.configuration
                    translateRequest.sourceText = RequestParams.getValue(param, "sourceText", "") as String?
                    translateRequest.targetLanguage =
                        RequestParams.getValue(param, "targetLang", params.locale.language) as String?
                    requestBody = translateRequest
                }
                "match_qc_videos_v2" -> {
                    val matchAnchorListRequest = MatchAnchorListRequest()
                    matchAnchorListRequest.clientInfo = buildClientInfo()
                    matchAnchorListRequest.deviceInfo = buildDeviceInfo()
                    matchAnchorListRequest.userInfo = buildUserInfo()
                    // size has a null default and a non-null Int cast, so a null result from
                    // getValue makes the cast throw and no request is built. The filter may be
                    // absent and stays null, but if present it must be a FilterInfo.
                    matchAnchorListRequest.limit = RequestParams.getValue(param, "size", null) as Int
                    matchAnchorListRequest.filter = RequestParams.getValue(param, "filter", null) as FilterInfo?
                    requestBody = matchAnchorListRequest
                }
                "anchor_list_hot" -> {
                    val listHotRequest = AnchorListHotRequest()
                    listHotRequest.deviceInfo = buildDeviceInfo()
                    listHotRequest.clientInfo = buildClientInfo()
                    listHotRequest.userInfo = buildUserInfo()
                    // The cursor field is filled from the language key, while the language field
                    // below is filled from pageKey.
                    listHotRequest.cursor = RequestParams.getValue(param, "language", null) as String?
                    var result: Any? = null
                    try {
                        // The test checks the literal key name, which is never empty, so the
                        // lookup always runs. param must be non-null for this endpoint because of
                        // the !!.
                        if (!TextUtils.isEmpty("pageKey")) {
                            result = param!!.params["pageKey"]
                        }
                    } catch (e: ClassCastException) {
                        result = null
                    }

                    // language and pageIndex are set only when pageKey holds a non-empty string,
                    // so a request without a pageKey leaves both unset. A pageKey value that is
                    // not a String makes this cast throw.
                    if (!TextUtils.isEmpty(result as String?)) {
                        listHotRequest.language = RequestParams.getValue(param, "pageKey", null) as String?
                        listHotRequest.pageIndex = RequestParams.getValue(param, "pageIndex", null) as Int
                    }
                    // pageSize is read on every path and is required: a null result fails the Int
                    // cast.
                    listHotRequest.pageSize = RequestParams.getValue(param, "pageSize", null) as Int
                    requestBody = listHotRequest
                }
                "payment_channels_v2" -> {
                    val channelsV2Request = PaymentChannelsV2Request()
                    channelsV2Request.deviceInfo = buildDeviceInfo()
                    channelsV2Request.clientInfo = buildClientInfo()
                    channelsV2Request.userInfo = buildUserInfo()
                    // A missing install_info sends an empty array rather than null, and
                    // forceRefresh is read from resolve_result with false as the default.
                    channelsV2Request.installedApps =
                            RequestParams.getValue(param, "install_info", emptyArray<InstalledAppInfo>()) as Array<InstalledAppInfo>?
                    channelsV2Request.forceRefresh = RequestParams.getValue(param, "resolve_result", false) as Boolean
                    requestBody = channelsV2Request
                }
                "account_info" -> {
                    val accountServiceRequest = AccountServiceRequest()
                    accountServiceRequest.deviceInfo = buildDeviceInfo()
                    accountServiceRequest.clientInfo = buildClientInfo()
                    accountServiceRequest.userInfo = buildUserInfo()
                    // serviceType falls back to AppConstants.modeDouble when action is absent.
                    // keys come from targetJid as a string array, defaulting to empty, and flags
                    // come from type, defaulting to 0.
                    accountServiceRequest.serviceType =
                            RequestParams.getValue(param, "action", AppConstants.modeDouble) as Int
                    accountServiceRequest.keys = RequestParams.getValue(param, "targetJid", emptyArray<String>()) as Array<String>?
                    accountServiceRequest.flags = RequestParams.getValue(param, "type", 0) as Int
                    requestBody = accountServiceRequest
                }
                "get_vcard" -> {
                    // No parameters are read; the card is requested with only the three shared
                    // blocks.
                    val vCardRequest = VCardRequest()
                    vCardRequest.deviceInfo = buildDeviceInfo()
                    vCardRequest.clientInfo = buildClientInfo()
                    vCardRequest.userInfo = buildUserInfo()
                    requestBody = vCardRequest
                }
                "update_vcard" -> {
                    // The vcard entry must hold a VCard message or be absent; any other type makes
                    // the cast throw.
                    val c = UpdateVCardRequest()
                    c.deviceInfo = buildDeviceInfo()
                    c.clientInfo = buildClientInfo()
                    c.userInfo = buildUserInfo()
                    c.vCard = RequestParams.getValue(param, "vcard", null) as VCard?
                    requestBody = c
                }
                "attribution_info" -> {
                    // adId is filled from anchorJid, source from root and campaign from source,
                    // each defaulting to null.
                    val attributionRequest = AttributionRequest()
                    attributionRequest.clientInfo = buildClientInfo()
                    attributionRequest.deviceInfo = buildDeviceInfo()
                    attributionRequest.userInfo = buildUserInfo()
                    attributionRequest.adId = RequestParams.getValue(param, "anchorJid", null) as String?
                    attributionRequest.source = RequestParams.getValue(param, "root", null) as String?
                    attributionRequest.campaign = RequestParams.getValue(param, "source", null) as String?
                    requestBody = attributionRequest
                }
                "get_attribution" -> {
                    // No user info is attached; this message carries only the device and client
                    // blocks plus the values below.
                    val attributionResultRequest = GetAttributionResultRequest()
                    attributionResultRequest.clientInfo = buildClientInfo()
                    attributionResultRequest.deviceInfo = buildDeviceInfo()
                    // forceRefresh mirrors the stored first_open flag rather than any request
                    // parameter.
                    attributionResultRequest.forceRefresh = ConfigurationStore.getInstance()
                            .readBoolean("first_open")
                    // The request id comes from the adjust_attribution key and defaults to "".
                    attributionResultRequest.requestId = RequestParams.getValue(param, "adjust_attribution", "") as String?
                    requestBody = attributionResultRequest
                }
                "update_version" -> {
                    // Reads no parameters, like the other plain info endpoints nearby.
                    val updateRequest = UpdateRequest()
                    updateRequest.deviceInfo = buildDeviceInfo()
                    updateRequest.clientInfo = buildClientInfo()
                    updateRequest.userInfo = buildUserInfo()
                    requestBody = updateRequest
                }
                "main_info" -> {
                    val mainInfoRequest = MainInfoRequest()
                    mainInfoRequest.deviceInfo = buildDeviceInfo()
                    mainInfoRequest.clientInfo = buildClientInfo()
                    mainInfoRequest.userInfo = buildUserInfo()
                    requestBody = mainInfoRequest
                }
                "update_user_language" -> {
                    val updateUserLanguageRequest = UpdateUserLanguageRequest()
                    updateUserLanguageRequest.deviceInfo = buildDeviceInfo()
                    updateUserLanguageRequest.clientInfo = buildClientInfo()
                    updateUserLanguageRequest.userInfo = buildUserInfo()
                    // Defaults to an empty array, so the field is never null when user_language is
                    // missing.
                    updateUserLanguageRequest.userLanguages =
                            RequestParams.getValue(param, "user_language", emptyArray<UserLanguageInfo>()) as Array<UserLanguageInfo>?
                    requestBody = updateUserLanguageRequest
                }
                "user_language" -> {
                    val userLanguageRequest = UserLanguageRequest()
                    userLanguageRequest.deviceInfo = buildDeviceInfo()
                    userLanguageRequest.clientInfo = buildClientInfo()
                    userLanguageRequest.userInfo = buildUserInfo()
                    requestBody = userLanguageRequest
                }
                "ranking_activity" -> {
                    val activityRequest = ActivityRequest()
                    activityRequest.clientInfo = buildClientInfo()
                    activityRequest.deviceInfo = buildDeviceInfo()
                    activityRequest.userInfo = buildUserInfo()
                    requestBody = activityRequest
                }
                "like_query_match_remaining" -> {
                    val queryMatchRemainingRequest = QueryMatchRemainingRequest()
                    queryMatchRemainingRequest.clientInfo = buildClientInfo()
                    queryMatchRemainingRequest.deviceInfo = buildDeviceInfo()
                    queryMatchRemainingRequest.userInfo = buildUserInfo()
                    requestBody = queryMatchRemainingRequest
                }
                "reduce_card_video_remaining" -> {
                    val reduceCardVideoRemainingRequest = ReduceCardVideoRemainingRequest()
                    reduceCardVideoRemainingRequest.clientInfo = buildClientInfo()
                    reduceCardVideoRemainingRequest.deviceInfo = buildDeviceInfo()
                    reduceCardVideoRemainingRequest.userInfo = buildUserInfo()
                    requestBody = reduceCardVideoRemainingRequest
                }
                "maintenance_status" -> {
                    // Only device and client info are sent; the session user is not read for this
                    // endpoint.
                    val maintananceStatusRequest = MaintananceStatusRequest()
                    maintananceStatusRequest.clientInfo = buildClientInfo()
                    maintananceStatusRequest.deviceInfo = buildDeviceInfo()
                    requestBody = maintananceStatusRequest
                }
                "user_online_status" -> {
                    val onlineStatusRequest = GetOnlineStatusRequest()
                    onlineStatusRequest.clientInfo = buildClientInfo()
                    onlineStatusRequest.deviceInfo = buildDeviceInfo()
                    onlineStatusRequest.userInfo = buildUserInfo()
                    // The jid to look up may be absent and then stays null.
                    onlineStatusRequest.jid = RequestParams.getValue(param, "jid", null) as String?
                    requestBody = onlineStatusRequest
                }
                "multi_online_status" -> {
                    val multiOnlineStatusRequest = GetMultiOnlineStatusRequest()
                    multiOnlineStatusRequest.clientInfo = buildClientInfo()
                    multiOnlineStatusRequest.deviceInfo = buildDeviceInfo()
                    multiOnlineStatusRequest.userInfo = buildUserInfo()
                    // Both id arrays default to null and scene defaults to 0. userJids fill
                    // userIds and anchorJids fill openIds, and each must be a string array when
                    // present.
                    multiOnlineStatusRequest.userIds = RequestParams.getValue(param, "userJids", null) as Array<String>?
                    multiOnlineStatusRequest.openIds = RequestParams.getValue(param, "anchorJids", null) as Array<String>?
                    multiOnlineStatusRequest.scene = RequestParams.getValue(param, "type", 0) as Int
                    requestBody = multiOnlineStatusRequest
                }
                "unlock_private" -> {
                    val unlockPrivateRequest = UnlockPrivateRequest()
                    unlockPrivateRequest.deviceInfo = buildDeviceInfo()
                    unlockPrivateRequest.clientInfo = buildClientInfo()
                    unlockPrivateRequest.userInfo = buildUserInfo()
                    // type is read from price, and requestId, token, channel and version from
                    // message_id, targetJid, url and category, each defaulting to 0 or "".
                    unlockPrivateRequest.type = RequestParams.getValue(param, "price", 0) as Int
                    unlockPrivateRequest.requestId = RequestParams.getValue(param, "message_id", "") as String?
                    unlockPrivateRequest.token = RequestParams.getValue(param, "targetJid", "") as String?
                    unlockPrivateRequest.channel = RequestParams.getValue(param, "url", "") as String?
                    unlockPrivateRequest.version = RequestParams.getValue(param, "category", "") as String?
                    requestBody = unlockPrivateRequest
                }
                "new_user_reward" -> {
                    val userRewardRequest = NewUserRewardRequest()
                    userRewardRequest.clientInfo = buildClientInfo()
                    userRewardRequest.deviceInfo = buildDeviceInfo()
                    userRewardRequest.userInfo = buildUserInfo()
                    // action is required: a null result fails the non-null Int cast.
                    userRewardRequest.rewardType = RequestParams.getValue(param, "action", null) as Int
                    requestBody = userRewardRequest
                }
                "reward" -> {
                    val rewardRequest = RewardRequest()
                    rewardRequest.deviceInfo = buildDeviceInfo()
                    rewardRequest.clientInfo = buildClientInfo()
                    rewardRequest.userInfo = buildUserInfo()
                    // rewardType defaults to 1 when the key is absent, so a bare call still names
                    // a reward type.
                    rewardRequest.rewardType = RequestParams.getValue(param, "rewardType", 1) as Int
                    requestBody = rewardRequest
                }
                "free_call_info_v2" -> {
                    val freeCallInfoV2Request = FreeCallInfoV2Request()
                    freeCallInfoV2Request.deviceInfo = buildDeviceInfo()
                    freeCallInfoV2Request.clientInfo = buildClientInfo()
                    freeCallInfoV2Request.userInfo = buildUserInfo()
                    requestBody = freeCallInfoV2Request
                }
                "vpb_deal" -> {
                    val vpbDealRequest = VPBDealRequest()
                    vpbDealRequest.deviceInfo = buildDeviceInfo()
                    vpbDealRequest.clientInfo = buildClientInfo()
                    vpbDealRequest.userInfo = buildUserInfo()
                    // The id and targetJid keys fill dealId and dealKey. dealType defaults to 0
                    // and dealCount to 1, so an omitted count means a single deal.
                    vpbDealRequest.dealId = RequestParams.getValue(param, "id", "") as String?
                    vpbDealRequest.dealType = RequestParams.getValue(param, "action", 0) as Int
                    vpbDealRequest.dealKey = RequestParams.getValue(param, "targetJid", "") as String?
                    vpbDealRequest.dealCount = RequestParams.getValue(param, "dealCounts", 1) as Int
                    requestBody = vpbDealRequest
                }
                "payment_report" -> {
                    val paymentReportRequest = PaymentReportRequest()
                    paymentReportRequest.deviceInfo = buildDeviceInfo()
                    paymentReportRequest.clientInfo = buildClientInfo()
                    paymentReportRequest.userInfo = buildUserInfo()
                    // Each field is filled from a differently named key: sku, channelName,
                    // eventId, pay_mode, orderId, result_code and result_message. Only
                    // purchaseToken, from result_code, defaults to null; the rest default to "".
                    paymentReportRequest.amount = RequestParams.getValue(param, "sku", "") as String?
                    paymentReportRequest.currency = RequestParams.getValue(param, "channelName", "") as String?
                    paymentReportRequest.orderId = RequestParams.getValue(param, "eventId", "") as String?
                    paymentReportRequest.productId = RequestParams.getValue(param, "pay_mode", "") as String?
                    paymentReportRequest.receipt = RequestParams.getValue(param, "orderId", "") as String?
                    paymentReportRequest.purchaseToken = RequestParams.getValue(param, "result_code", null) as String?
                    paymentReportRequest.status = RequestParams.getValue(param, "result_message", "") as String?
                    requestBody = paymentReportRequest
                }
                "collect_webrtc_log" -> {
                    val webrtcLogCollectionRequest = WebrtcLogCollectionRequest()
                    webrtcLogCollectionRequest.clientInfo = buildClientInfo()
                    webrtcLogCollectionRequest.deviceInfo = buildDeviceInfo()
                    webrtcLogCollectionRequest.userInfo = buildUserInfo()
                    // logContent comes from fileUrl, and caller, callee and sid fill
                    // clientVersion, platform and callId.
                    webrtcLogCollectionRequest.logContent = RequestParams.getValue(param, "fileUrl", null) as String?
                    webrtcLogCollectionRequest.startTime = RequestParams.getValue(param, "eventTime", null) as Long
                    webrtcLogCollectionRequest.clientVersion = RequestParams.getValue(param, "caller", null) as String?
                    webrtcLogCollectionRequest.platform = RequestParams.getValue(param, "callee", null) as String?
                    webrtcLogCollectionRequest.callId = RequestParams.getValue(param, "sid", null) as String?
                    requestBody = webrtcLogCollectionRequest
                }
                "apply_delete_account" -> {
                    val applyDeleteAccountRequest = ApplyDeleteAccountRequest()
                    applyDeleteAccountRequest.deviceInfo = buildDeviceInfo()
                    applyDeleteAccountRequest.clientInfo = buildClientInfo()
                    applyDeleteAccountRequest.userInfo = buildUserInfo()
                    // confirmed is read from is_cancel_delete with false as the default, and the
                    // reason from apply_reason with "" as the default.
                    applyDeleteAccountRequest.confirmed = RequestParams.getValue(param, "is_cancel_delete", false) as Boolean
                    applyDeleteAccountRequest.reason = RequestParams.getValue(param, "apply_reason", "") as String?
                    requestBody = applyDeleteAccountRequest
                }
                "user_click_like" -> {
                    val clickLikeRequest = UserClickLikeRequest()
                    clickLikeRequest.clientInfo = buildClientInfo()
                    clickLikeRequest.deviceInfo = buildDeviceInfo()
                    clickLikeRequest.userInfo = buildUserInfo()
                    // roomId comes from anchorJid and remark from source, both nullable.
                    clickLikeRequest.roomId = RequestParams.getValue(param, "anchorJid", null) as String?
                    clickLikeRequest.liked = RequestParams.getValue(param, "isLike", null) as Boolean
                    clickLikeRequest.remark = RequestParams.getValue(param, "source", null) as String?
                    requestBody = clickLikeRequest
                }
                "friend_auto_add_friend" -> {
                    val addFriendRequest = AddFriendRequest()
                    addFriendRequest.clientInfo = buildClientInfo()
                    addFriendRequest.deviceInfo = buildDeviceInfo()
                    addFriendRequest.userInfo = buildUserInfo()
                    // greeting, remark and source are filled from targetJid, source and sessionId,
                    // all nullable.
                    addFriendRequest.greeting = RequestParams.getValue(param, "targetJid", null) as String?
                    addFriendRequest.remark = RequestParams.getValue(param, "source", null) as String?
                    addFriendRequest.source = RequestParams.getValue(param, "sessionId", null) as String?
                    requestBody = addFriendRequest
                }
                "friend_relative" -> {
                    val friendRelativeRequest = FriendRelativeRequest()
                    friendRelativeRequest.clientInfo = buildClientInfo()
                    friendRelativeRequest.deviceInfo = buildDeviceInfo()
                    friendRelativeRequest.userInfo = buildUserInfo()
                    // The target user comes from targetJid.
                    friendRelativeRequest.userId = RequestParams.getValue(param, "targetJid", null) as String?
                    friendRelativeRequest.relationType = RequestParams.getValue(param, "action", null) as Int
                    requestBody = friendRelativeRequest
                }
                "friends_relative" -> {
                    val friendRelativeRequest = GetAllFriendRelativeRequest()
                    friendRelativeRequest.clientInfo = buildClientInfo()
                    friendRelativeRequest.deviceInfo = buildDeviceInfo()
                    friendRelativeRequest.userInfo = buildUserInfo()
                    // userJids must be a string array or absent; absent leaves jids null.
                    friendRelativeRequest.jids = RequestParams.getValue(param, "userJids", null) as Array<String>?
                    requestBody = friendRelativeRequest
                }
                "friend_handler" -> {
                    val handleFriendRequest = HandleFriendRequest()
                    handleFriendRequest.clientInfo = buildClientInfo()
                    handleFriendRequest.deviceInfo = buildDeviceInfo()
                    handleFriendRequest.userInfo = buildUserInfo()
                    // reason defaults to "video" and remark (from sessionId) to "". accept is
                    // required: a null result fails the Boolean cast.
                    handleFriendRequest.friendUserId = RequestParams.getValue(param, "targetJid", null) as String?
                    handleFriendRequest.reason = RequestParams.getValue(param, "source", "video") as String?
                    handleFriendRequest.accepted = RequestParams.getValue(param, "accept", null) as Boolean
                    handleFriendRequest.remark = RequestParams.getValue(param, "sessionId", "") as String?
                    requestBody = handleFriendRequest
                }
                "friend_dismiss" -> {
                    val unFriendRequest = UnFriendRequest()
                    unFriendRequest.clientInfo = buildClientInfo()
                    unFriendRequest.deviceInfo = buildDeviceInfo()
                    unFriendRequest.userInfo = buildUserInfo()
                    // Here targetJid must hold a string array rather than the single string read
                    // under the same key in other branches, or the cast throws.
                    unFriendRequest.userIds = RequestParams.getValue(param, "targetJid", null) as Array<String>?
                    requestBody = unFriendRequest
                }
                "friend_online_friend_list" -> {
                    val friendsListRequest = GetOnlineFriendsListRequest()
                    friendsListRequest.clientInfo = buildClientInfo()
                    friendsListRequest.deviceInfo = buildDeviceInfo()
                    friendsListRequest.userInfo = buildUserInfo()
                    requestBody = friendsListRequest
                }
                "story_question_text" -> {
                    val storyQuestionTextRequest = StoryQuestionTextRequest()
                    storyQuestionTextRequest.clientInfo = buildClientInfo()
                    storyQuestionTextRequest.deviceInfo = buildDeviceInfo()
                    storyQuestionTextRequest.userInfo = buildUserInfo()
                    // storyId, questionType and language come from targetJid, answer and msg_id.
                    // step is required as an Int and fills count.
                    storyQuestionTextRequest.storyId = RequestParams.getValue(param, "targetJid", null) as String?
                    storyQuestionTextRequest.questionType = RequestParams.getValue(param, "answer", null) as String?
                    storyQuestionTextRequest.language = RequestParams.getValue(param, "msg_id", null) as String?
                    storyQuestionTextRequest.count = RequestParams.getValue(param, "step", null) as Int
                    requestBody = storyQuestionTextRequest
                }
                "home_drifting_bottle_story" -> {
                    val driftingBottleStoryRequest = DriftingBottleStoryRequest()
                    driftingBottleStoryRequest.clientInfo = buildClientInfo()
                    driftingBottleStoryRequest.deviceInfo = buildDeviceInfo()
                    driftingBottleStoryRequest.userInfo = buildUserInfo()
                    // bottleId comes from targetJid. is_wait_mod (Boolean), scene (Int) and action
                    // (Int) are all required, because each has a null default and a non-null cast.
                    driftingBottleStoryRequest.bottleId = RequestParams.getValue(param, "targetJid", null) as String?
                    driftingBottleStoryRequest.refresh = RequestParams.getValue(param, "is_wait_mod", null) as Boolean
                    driftingBottleStoryRequest.pageSize = RequestParams.getValue(param, "scene", null) as Int
                    driftingBottleStoryRequest.category = RequestParams.getValue(param, "action", null) as Int
                    requestBody = driftingBottleStoryRequest
                }
                "get_anchor_servelangs" -> {
                    val anchorLanguagesRequest = AnchorLanguagesRequest()
                    anchorLanguagesRequest.clientInfo = buildClientInfo()
                    anchorLanguagesRequest.deviceInfo = buildDeviceInfo()
                    anchorLanguagesRequest.userInfo = buildUserInfo()
                    // The anchor id comes from targetJid and may be null.
                    anchorLanguagesRequest.anchorId = RequestParams.getValue(param, "targetJid", null) as String?
                    requestBody = anchorLanguagesRequest
                }
                "payment_history_token" -> {
                    val historyTokenRequest = PaymentHistoryTokenRequest()
                    historyTokenRequest.deviceInfo = buildDeviceInfo()
                    historyTokenRequest.clientInfo = buildClientInfo()
                    historyTokenRequest.userInfo = buildUserInfo()
                    requestBody = historyTokenRequest
                }
                "create_order" -> {
                    val orderRequest = PaymentOrderRequest()
                    orderRequest.deviceInfo = buildDeviceInfo()
                    orderRequest.clientInfo = buildClientInfo()
                    orderRequest.userInfo = buildUserInfo()
                    // productId, currency, amount and description are filled from sku,
                    // channel_type, channel_name and package_name, each defaulting to "".
                    orderRequest.productId = RequestParams.getValue(param, "sku", "") as String?
                    orderRequest.currency = RequestParams.getValue(param, "channel_type", "") as String?
                    orderRequest.amount = RequestParams.getValue(param, "channel_name", "") as String?
                    orderRequest.description = RequestParams.getValue(param, "package_name", "") as String?
                    val set = AttributeInfo()
                    set.value = RequestParams.getValue(param, "activityName", "") as String?
                    set.key = RequestParams.getValue(param, "targetJid", "") as String?
                    set.type = RequestParams.getValue(param, "source_type", "") as String?
                    set.description = RequestParams.getValue(param, "sid", "") as String?
                    orderRequest.attributeInfo = set
                    // The installed apps come from the user cache, not from param, and a null
                    // cached list is replaced by an empty array.
                    orderRequest.installedApps = CurrentUserCache.getInstance().installedApps ?: emptyArray<InstalledAppInfo>()
                    // callbackUrl is read from launch_source.
                    orderRequest.callbackUrl = RequestParams.getValue(param, "launch_source", "") as String?
                    orderRequest.sandbox = CurrentUserCache.getInstance().sandbox
                    requestBody = orderRequest
                }
                "confirm" -> {
                    val verifyRequest = PaymentVerifyRequest()
                    verifyRequest.deviceInfo = buildDeviceInfo()
                    verifyRequest.clientInfo = buildClientInfo()
                    verifyRequest.userInfo = buildUserInfo()

                    // orderId, channelType, transactionId, countryCode and channel are filled from
                    // orderId, channel_type, channel_name, extra_result_code and
                    // extra_result_data, each defaulting to "".
                    verifyRequest.orderId = RequestParams.getValue(param, "orderId", "") as String?
                    verifyRequest.channelType = RequestParams.getValue(param, "channel_type", "") as String?
                    verifyRequest.transactionId = RequestParams.getValue(param, "channel_name", "") as String?
                    verifyRequest.countryCode = RequestParams.getValue(param, "extra_result_code", "") as String?
                    verifyRequest.channel = RequestParams.getValue(param, "extra_result_data", "") as String?

                    verifyRequest.attributeInfo = AttributeInfo()
                    // These writes go through verifyRequest.attributeInfo, so the assignment of
                    // the new AttributeInfo just above must stay before them.
                    verifyRequest.attributeInfo.value = RequestParams.getValue(param, "activityName", "") as String?
                    verifyRequest.attributeInfo.key = RequestParams.getValue(param, "targetJid", "") as String?
                    verifyRequest.attributeInfo.type = RequestParams.getValue(param, "source_type", "") as String?
                    verifyRequest.attributeInfo.description = RequestParams.getValue(param, "sid", "") as String?

                    requestBody = verifyRequest
                }
                "iab_verify" -> {
                    // Builds the verification message from the six keys below, each with a
                    // non-null default.
                    val verifyRequest = IABVerifyRequest()
                    verifyRequest.deviceInfo = buildDeviceInfo()
                    verifyRequest.clientInfo = buildClientInfo()
                    verifyRequest.userInfo = buildUserInfo()
                    // receipt, signature and productId are filled from sku, type and
                    // purchaseToken, each defaulting to "".
                    verifyRequest.receipt = RequestParams.getValue(param, "sku", "") as String?
                    verifyRequest.signature = RequestParams.getValue(param, "type", "") as String?
                    verifyRequest.productId = RequestParams.getValue(param, "purchaseToken", "") as String?
                    verifyRequest.quantity = RequestParams.getValue(param, "action", AppConstants.modeSmall) as Int
                    // orderId comes from source_type and developerPayload from sid.
                    verifyRequest.orderId = RequestParams.getValue(param, "source_type", "") as String?
                    verifyRequest.developerPayload = RequestParams.getValue(param, "sid", "") as String?

                    requestBody= verifyRequest
                }
                "unit_price" -> {
                    val unitPriceRequest = UnitPriceRequest()
                    unitPriceRequest.deviceInfo = buildDeviceInfo()
                    unitPriceRequest.clientInfo = buildClientInfo()
                    unitPriceRequest.userInfo = buildUserInfo()
                    requestBody = unitPriceRequest
                }
                "get_migrate_code" -> {
                    val migrateCodeRequest = GetMigrateCodeRequest()
                    migrateCodeRequest.deviceInfo = buildDeviceInfo()
                    migrateCodeRequest.clientInfo = buildClientInfo()
                    migrateCodeRequest.userInfo = buildUserInfo()
                    requestBody = migrateCodeRequest
                }
                "version_migrate" -> {
                    // No user info is attached: the migration carries its own code and login
                    // values.
                    val migrateRequest = MigrateRequest()
                    migrateRequest.deviceInfo = buildDeviceInfo()
                    migrateRequest.clientInfo = buildClientInfo()
                    // token comes from migrate_code, language from openId and region from
                    // loginToken.
                    migrateRequest.token = RequestParams.getValue(param, "migrate_code", null) as String?
                    migrateRequest.language = RequestParams.getValue(param, "openId", null) as String?
                    migrateRequest.region = RequestParams.getValue(param, "loginToken", null) as String?
                    migrateRequest.platform = RequestParams.getValue(param, "loginChannel", null) as Int
                    requestBody = migrateRequest
                }
                "login_type" -> {
                    // Only device and client info are sent.
                    val loginTypeRequest = LoginTypeRequest()
                    loginTypeRequest.clientInfo = buildClientInfo()
                    loginTypeRequest.deviceInfo = buildDeviceInfo()
                    requestBody = loginTypeRequest
                }
                "veegoInfo" -> {
                    val veegoInfoRequest = VeegoInfoRequest()
                    veegoInfoRequest.clientInfo = buildClientInfo()
                    veegoInfoRequest.deviceInfo = buildDeviceInfo()
                    veegoInfoRequest.userInfo = buildUserInfo()
                    requestBody = veegoInfoRequest
                }
                "rating" -> {
                    // sessionId comes from country_code and comment from feedback, both nullable.
                    val ratingRequest = RatingRequest()
                    ratingRequest.clientInfo = buildClientInfo()
                    ratingRequest.deviceInfo = buildDeviceInfo()
                    ratingRequest.userInfo = buildUserInfo()
                    ratingRequest.sessionId = RequestParams.getValue(param, "country_code", null) as String?
                    ratingRequest.score = RequestParams.getValue(param, "rating", null) as Int
                    ratingRequest.comment = RequestParams.getValue(param, "feedback", null) as String?
                    requestBody = ratingRequest
                }
                "vip_reward_receive" -> {
                    val vipRewardForRequest = RewardForVipRequest()
                    vipRewardForRequest.clientInfo = buildClientInfo()
                    vipRewardForRequest.deviceInfo = buildDeviceInfo()
                    vipRewardForRequest.userInfo = buildUserInfo()
                    requestBody = vipRewardForRequest
                }
                "msg_auto_greet_list" -> {
                    val msgJalriToListRequest = MsgJalriToListRequest()
                    msgJalriToListRequest.clientInfo = buildClientInfo()
                    msgJalriToListRequest.deviceInfo = buildDeviceInfo()
                    msgJalriToListRequest.userInfo = buildUserInfo()
                    // The cursor is filled from the language key and may be null.
                    msgJalriToListRequest.cursor = RequestParams.getValue(param, "language", null) as String?
                    requestBody = msgJalriToListRequest
                }
                "user_msg_auto_greet" -> {
                    val msgJalriToReplyRequest = MsgJalriToReplyRequest()
                    msgJalriToReplyRequest.clientInfo = buildClientInfo()
                    msgJalriToReplyRequest.deviceInfo = buildDeviceInfo()
                    msgJalriToReplyRequest.userInfo = buildUserInfo()
                    // messageId comes from msgType and replyContent from jid, both nullable.
                    msgJalriToReplyRequest.messageId = RequestParams.getValue(param, "msgType", null) as String?
                    msgJalriToReplyRequest.replyContent = RequestParams.getValue(param, "jid", null) as String?
                    requestBody = msgJalriToReplyRequest
                }
                "search_anchor" -> {
                    val searchAnchorRequest = SearchAnchorRequest()
                    searchAnchorRequest.clientInfo = buildClientInfo()
                    searchAnchorRequest.deviceInfo = buildDeviceInfo()
                    searchAnchorRequest.userInfo = buildUserInfo()
                    // The search keyword is read from the jid key.
                    searchAnchorRequest.keyword = RequestParams.getValue(param, "jid", null) as String?
                    requestBody = searchAnchorRequest
                }
                "friend_jid_list" -> {
                    val friendsJidListRequest = GetFriendsJidListRequest()
                    friendsJidListRequest.clientInfo = buildClientInfo()
                    friendsJidListRequest.deviceInfo = buildDeviceInfo()
                    friendsJidListRequest.userInfo = buildUserInfo()
                    // The cursor comes from pageJid and may be null for a first page; pageSize is
                    // required as an Int.
                    friendsJidListRequest.cursor = RequestParams.getValue(param, "pageJid", null) as String?
                    friendsJidListRequest.pageSize = RequestParams.getValue(param, "pageSize", null) as Int
                    requestBody = friendsJidListRequest
                }
                "friend_list" -> {
                    // Uses the same keys as friend_jid_list but builds the full friends-list
                    // message.
                    val friendsListRequest = GetAllFriendsListRequest()
                    friendsListRequest.clientInfo = buildClientInfo()
                    friendsListRequest.deviceInfo = buildDeviceInfo()
                    friendsListRequest.userInfo = buildUserInfo()
                    friendsListRequest.cursor = RequestParams.getValue(param, "pageJid", null) as String?
                    friendsListRequest.pageSize = RequestParams.getValue(param, "pageSize", null) as Int
                    requestBody = friendsListRequest
                }
                "sync_sms" -> {
                    val smsSyncRequest = SMSSyncRequest()
                    smsSyncRequest.clientInfo = buildClientInfo()
                    smsSyncRequest.deviceInfo = buildDeviceInfo()
                    smsSyncRequest.userInfo = buildUserInfo()
                    // The SMS payload is read from targetJid as a single string.
                    smsSyncRequest.smsData = RequestParams.getValue(param, "targetJid", null) as String?
                    requestBody = smsSyncRequest
                }
                "web_jump_info" -> {
                    val webJumpInfoRequest = WebJumpInfoRequest()
                    webJumpInfoRequest.deviceInfo = buildDeviceInfo()
                    webJumpInfoRequest.clientInfo = buildClientInfo()
                    webJumpInfoRequest.userInfo = buildUserInfo()
                    requestBody = webJumpInfoRequest
                }
                "reward_sms_user" -> {
                    val rewardSMSUserRequest = RewardSMSUserRequest()
                    rewardSMSUserRequest.deviceInfo = buildDeviceInfo()
                    rewardSMSUserRequest.clientInfo = buildClientInfo()
                    rewardSMSUserRequest.userInfo = buildUserInfo()
                    // phoneNumber comes from anchorJid and verifyCode from msgId, defaulting to
                    // "". sendType comes from msgType and defaults to 0.
                    rewardSMSUserRequest.phoneNumber = RequestParams.getValue(param, "anchorJid", "") as String?
                    rewardSMSUserRequest.sendType = RequestParams.getValue(param, "msgType", 0) as Int
                    rewardSMSUserRequest.verifyCode = RequestParams.getValue(param, "msgId", "") as String?
                    requestBody = rewardSMSUserRequest
                }
                "reward_sms_status" -> {
                    val rewardSMSStatusRequest = RewardSMSStatusRequest()
                    rewardSMSStatusRequest.deviceInfo = buildDeviceInfo()
                    rewardSMSStatusRequest.clientInfo = buildClientInfo()
                    rewardSMSStatusRequest.userInfo = buildUserInfo()
                    // Defaults to an empty array, so items is never null when userJids is missing.
                    rewardSMSStatusRequest.items = RequestParams.getValue(param, "userJids", emptyArray<String>()) as Array<String>?
                    requestBody = rewardSMSStatusRequest
                }
                "paid_friend_list" -> {
                    val paidFriendListRequest = GetPaidFriendsListRequest()
                    paidFriendListRequest.clientInfo = buildClientInfo()
                    paidFriendListRequest.deviceInfo = buildDeviceInfo()
                    paidFriendListRequest.userInfo = buildUserInfo()
                    requestBody = paidFriendListRequest
                }
                "record_profile_update" -> {
                    val recordProfileUpdateRequest = RecordProfileUpdateRequest()
                    recordProfileUpdateRequest.deviceInfo = buildDeviceInfo()
                    recordProfileUpdateRequest.clientInfo = buildClientInfo()
                    recordProfileUpdateRequest.userInfo = buildUserInfo()
                    // infoType must be an IntArray (not a List or an Array<Int>) or absent; any
                    // other type makes the cast throw.
                    recordProfileUpdateRequest.fieldIds = RequestParams.getValue(param, "infoType", null) as IntArray?
                    requestBody = recordProfileUpdateRequest
                }
                "signout" -> {
                    val logoutRequest = LogoutRequest()
                    logoutRequest.deviceInfo = buildDeviceInfo()
                    logoutRequest.clientInfo = buildClientInfo()
                    logoutRequest.userInfo = buildUserInfo()
                    // The reason field carries the value stored under fcm_push_token, read from
                    // ConfigurationStore rather than from param.
                    logoutRequest.reason = ConfigurationStore.getInstance().readString("fcm_push_token")
                    requestBody = logoutRequest
                }
                "get_event_control" -> {
                    // Only device and client info are sent, so no session is read for this
                    // endpoint.
                    val get_event_control = EventsControlRequest()
                    get_event_control.clientInfo = buildClientInfo()
                    get_event_control.deviceInfo = buildDeviceInfo()
                    requestBody = get_event_control
                }
                else -> throw RuntimeException(String.format("please build request body for %s in DefaultRequestBuilder.class", url))
            }
            // Each branch assigned requestBody and the else branch threw, so the value returned
            // here is always a built message.
            return requestBody
        }

        /**
         * Formats the identity hash in hex for debug strings. An overridden hashCode is not
         * consulted, so two equal objects still print differently, and null prints as "0" because
         * identityHashCode(null) is 0.
         */
        @JvmStatic
        fun hexIdentityHash(o: Any?): String {
            return Integer.toHexString(System.identityHashCode(o))
        }

        /**
         * Produces a debug label for a continuation; it never calls anything but toString, the
         * class name and the identity hash.
         */
        @JvmStatic
        fun describeContinuation(continuation: Continuation<*>): String {
            // DispatchedContinuation (internal to kotlinx.coroutines) uses its own toString
            // unchanged.
            return if (continuation.javaClass.name == "kotlinx.coroutines.internal.DispatchedContinuation") {
                // The dispatched continuation is matched by class name because that class is
                // internal to kotlinx.coroutines; its own toString is returned without a hash
                // suffix.
                continuation.toString()
            } else {
                // Any exception from toString is caught here. Example: a continuation whose
                // toString returns "Task" and whose identity hash is 1a2b yields "Task@1a2b".
                val result = runCatching { continuation.toString() + "@" + hexIdentityHash(continuation) }
                if (result.exceptionOrNull() != null) {
                    // When toString throws, the label falls back to the class name plus the same
                    // hex identity hash.
                    continuation.javaClass.name + "@" + hexIdentityHash(continuation)
                } else {
                    // getOrThrow cannot throw here, because the failure case was handled in the
                    // branch above.
                    result.getOrThrow()
                }
            }
        }
    }
}
