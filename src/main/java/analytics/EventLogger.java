/*
 * Builds analytics events for chat, calls, gifts, friendships, sign-in and payments, and hands
 * each event to one shared tracker that is created on first use. Most log methods follow the same
 * path: createParams fills a map with app-wide fields, the method adds its own string fields, and
 * sendEvent rewrites user_jid just before tracking. Some methods start from
 * EventParamHelpers.twoEntries instead of createParams, and a few call the tracker's track
 * directly, so not every event gets both the common fields and the user_jid rewrite. Payment
 * events merge selected Bundle values through bundleParams. The class keeps no state of its own
 * beyond the tracker instance and a stored random id.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.EventHelpers;
import androidx.appcompat.widget.EventParamHelpers;

import co.weldania.xmpp.webrtc.xmpp.Call;

import com.android.billingclient.api.BillingOutcome;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.chat.model.UnlockMessageModel;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.SessionManager;
import account.AccountHelper;
import app.config2.ConfigurationStore;
import app.message.ChatMessageInfo;
import app.message.TranslatableMessage;
import app.model2.PresenceStatus;
import params.EventParams;

/**
 * A static-only logging facade. Every event value is stored as a String, and booleans and numbers
 * are turned into text with String.valueOf before they are put.
 */
public final class EventLogger
{
    /**
     * gift_id is added only when it is non-null, so a dialog that is not tied to a gift has no
     * gift_id key at all rather than a null value.
     */
    public static void logChatroomBillingDialogShow(String pGiftId, String pSource)
    {
        EventParams params = createParams();
        params.put("source", pSource);
        if (pGiftId != null) {
            params.put("gift_id", pGiftId);
        }
        sendEvent("event_chatroom_billing_dialog_show", params);
    }

    /**
     * Passes an empty source to the detailed overload, and that overload skips empty sources, so
     * events from this entry point never carry a source key.
     */
    public static void logChatroomSendMessage(String pType, String pIsVip, String pEmojiId, String pGiftName, String pGiftId, String pStatus, String pResult, long pMyCoins, String pFromJid, String pToJid, int pPrice, int pRemainInviteTimes) {
        logChatroomSendMessageDetailed(pType, pIsVip, pEmojiId, pGiftName, pGiftId, pStatus, pResult, pMyCoins, pFromJid, pToJid, pPrice, pRemainInviteTimes, "");
    }

    public static void logChatroomSendMessageDetailed(String pType, String pIsVip, String pEmojiId, String pGiftName, String pGiftId, String pStatus, String pResult, long pMyCoins, String pFromJid, String pToJid, int pPrice, int pRemainInviteTimes, String pSource) {
        // The status argument is written under result and the result argument under reason, so
        // callers must pass them in that order to land in the intended columns.
        EventParams params = EventParamHelpers.twoEntries("type", pType, "is_vip", pIsVip);
        params.put("emoji_id", pEmojiId);
        params.put("gift_name", pGiftName);
        params.put("gift_id", pGiftId);
        params.put("result", pStatus);
        params.put("reason", pResult);
        params.put("my_coins", String.valueOf(pMyCoins));
        // String.valueOf keeps a null jid as the four-letter text "null" instead of dropping the
        // key, so downstream data can show that literal.
        params.put("from_jid", String.valueOf(pFromJid));
        params.put("to_jid", String.valueOf(pToJid));
        params.put("price", String.valueOf(pPrice));
        params.put("remain_invite_times", String.valueOf(pRemainInviteTimes));
        // TextUtils.isEmpty treats both null and "" as empty, so only a real source value is sent.
        if (!TextUtils.isEmpty(pSource)) {
            params.put("source", pSource);
        }
        sendEvent("event_chatroom_send_message", params);
    }

    public static void logMatchingSuccessPrompt(String pTargetJid, String pPrompt)
    {
        // source is fixed to "oncam" whatever screen calls this, and only the target and the
        // prompt vary.
        EventParams params = EventParamHelpers.twoEntries("target_jid", pTargetJid, "source", "oncam");
        params.put("prompt", pPrompt);
        sendEvent("event_matching_success_prompt", params);
    }

    /**
     * Friendship fields are worked out from UIHelper at the moment of logging, so they reflect the
     * friend list as it stands then, not when the payment began.
     */
    public static void logPayPlusFriendsResult(String pTargetJid, String pReason, boolean pResult)
    {
        EventParams params = createParams();
        params.put("result", String.valueOf(pResult));
        params.put("source", "message");
        params.put("reason", pReason);
        params.put("user_jid", SessionManager.getSelfJid());
        params.put("target_jid", pTargetJid);
        // Non-friends get an empty friend_type, and friends split by anchor status: a friend who
        // is an anchor gives "goddess", any other friend gives "user".
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ?
                (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        sendEvent("event_pay_plus_friends_result", params);
    }

    public static void logFacebookBilling(double pPrice, String pCurrency, Map<String, String> pMap)
    {
        // Without main info from the session nothing is recorded, and a minRetryCount of 0 turns
        // this purchase log off completely.
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo == null || mainInfo.minRetryCount == 0) {
            return;
        }

        // A sku that appears in the response's sensitiveUrls list is never reported here.
        if (isSkuInResponseList(pMap, mainInfo)) {
            return;
        }

        // A count of 1 limits reporting to one purchase per stored flag. Any larger count skips
        // this check, so every qualifying purchase is logged, e.g. with a count of 2, three
        // purchases give three logs.
        if (mainInfo.minRetryCount == 1) {
            // only reported once
            if (ConfigurationStore.getInstance().readBoolean("has_record_facebook_billing")) {
                return;
            }
        }
        // The flag is written before the purchase is logged, and it is written for every nonzero
        // count, so lowering the count to 1 later blocks further logs straight away.
        ConfigurationStore.getInstance().putBoolean2("has_record_facebook_billing", true);

        // Goes to the tracker's logPurchase with the raw price, currency and map instead of the
        // usual track path, so no common fields are added here.
        getTracker().logPurchase(pPrice, pCurrency, pMap);
    }

    public static void logExitCall(String pSource, String pCallSid, String pStatus, boolean pVideoConnected, ConcurrentHashMap pExtras, String pRoot, PresenceStatus pPresenceStatus)
    {
        // Starts from twoEntries rather than createParams; whether the common app fields are
        // present depends on that helper.
        EventParams params = EventParamHelpers.twoEntries("source", pSource, "status", pStatus);
        params.put("is_video_connected", String.valueOf(pVideoConnected));
        if (pExtras != null) {
            // Extras go in before the named fields, so a source, status, call_sid or root key in
            // the extras is replaced by the explicit values.
            params.putAll(pExtras);
        }
        // A missing presence status is logged as "unknown"; any other value uses its toString
        // text.
        params.put("anchor_status", pPresenceStatus == null ? "unknown" : String.valueOf(pPresenceStatus));
        params.put("call_sid", pCallSid);
        params.put("root", pRoot);
        sendEvent("event_exit_call", params);
    }

    /**
     * pProp must be non-null because its fields are read without a check. The event name comes
     * from the caller, so one field layout serves several gift events.
     */
    public static void logGiftEvent(String pEventName, String pTargetJid, String pSource, VCProto$VPBProp pProp, String pSourcePage, String pGiftType, String pPhoneSource)
    {
        EventParams params = EventParamHelpers.twoEntries("target_jid", pTargetJid, "gift_type", pGiftType);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("gift_id", pProp.name);
        params.put("gift_name", pProp.group);
        // vip is "true" only when vipOnly is exactly 1; any other value, including 2, gives
        // "false".
        params.put("is_vip", String.valueOf(pProp.vipOnly == 1));
        params.put("source", pSource);
        params.put("source_page", pSourcePage);
        params.put("phone_source", pPhoneSource);
        // Fields this code cannot know are sent as empty strings or false, so every gift event
        // keeps the same set of keys.
        params.put("match_type", "");
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ?
                (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("is_robot", String.valueOf(false));
        params.put("is_alive", String.valueOf(false));
        // price comes from the prop's type field.
        params.put("price", String.valueOf(pProp.type));
        sendEvent(pEventName, params);
    }

    public static void logDirectLaunchPayment(String pSku, String pReason, Bundle pBundle)
    {
        EventParams params = createParams();
        // Bundle fields are merged after the common fields, and the explicit sku and reason are
        // put afterwards, so they replace any sku the bundle carried.
        params.putAll((Map<String, String>) bundleParams(pBundle));
        params.put("sku", pSku);
        params.put("reason", pReason);
        sendEvent("event_direct_launch_payment", params);
    }

    public static void logSendAddfriendRequest(String pSource, String pTargetJid)
    {
        // Match, friendship and video details are fixed placeholders here, because this request
        // event only carries its source and target.
        EventParams params = EventParamHelpers.twoEntries("source", pSource, "target_jid", pTargetJid);
        params.put("is_robot", String.valueOf(false));
        params.put("is_alive", String.valueOf(false));
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("match_type", "");
        params.put("friend_state", "");
        params.put("phone_source", "");
        params.put("video_type", "");
        sendEvent("event_send_addfriend_request", params);
    }

    public static void logNotificationAuthorityDialogClose(String pSource)
    {
        // Uses track directly, so user_jid stays as addCommonParams wrote it, where a missing self
        // jid is the text "null" rather than a raw null.
        EventParams params = createParams();
        params.put("source", pSource);
        getTracker().track("event_notification_authority_dialog_close_click", params);
    }

    public static void logNotificationAuthorityDialogShow(String pSource)
    {
        // Same direct track path as the close event, so these two events skip the user_jid
        // rewrite.
        EventParams params = createParams();
        params.put("source", pSource);
        getTracker().track("event_notification_authority_dialog_show", params);
    }

    public static void logActivityEntranceClick(String pSource)
    {
        // The helper takes the key and value first and the event name last.
        EventHelpers.sendEvent("source", pSource, "event_activity_entrance_click");
    }

    public static void logSendGiftMessageClick(long price, String pTargetJid, String pPhoneSource, String pGiftId, String pGiftName)
    {
        // price is the long argument turned into text, while gift identity comes straight from the
        // caller, not from a prop object.
        EventParams params = EventParamHelpers.twoEntries("target_jid", pTargetJid, "phone_source", pPhoneSource);
        params.put("match_type", "");
        params.put("friend_type", (UIHelper.isFriend(pTargetJid) ? (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : ""));
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("gift_id", pGiftId);
        params.put("price", String.valueOf(price));
        params.put("gift_name", pGiftName);
        sendEvent("event_send_gift_message_click", params);
    }

    public static void logVideochatConnectResult(long pConnectTime, String pTargetJid, String pPhoneSource, String pPhoneType, String pPrice, String pReason, String pCallSid, String pSource, boolean pIsGeneral)
    {
        // Starts from createParams and uses putWithSelfJid for the jid pair; sendEvent later
        // rewrites user_jid with the current self jid in any case.
        EventParams params = createParams();
        EventParamHelpers.putWithSelfJid(params, "user_jid", "target_jid", pTargetJid);
        params.put("phone_source", pPhoneSource);
        params.put("phone_type", pPhoneType);
        params.put("price", pPrice);
        params.put("reason", pReason);
        params.put("connect_time", String.valueOf(pConnectTime));
        // result holds "true" or "false" from the boolean, not the Success/Failure words used by
        // several other events.
        params.put("result", String.valueOf(pIsGeneral));
        params.put("call_sid", pCallSid);
        params.put("source", pSource);
        sendEvent("event_videochat_connect_result", params);
    }

    /**
     * chatMessageInfo must be non-null. Its content, sender and msgType fields are logged as
     * gift_id, gift_name and price.
     */
    public static void logUserClickSendGiftMessage(ChatMessageInfo chatMessageInfo, String pToJid, String pSource, String pTargetJid)
    {
        EventParams params = createParams();
        params.put("gift_id", chatMessageInfo.content);
        params.put("gift_name", chatMessageInfo.sender);
        params.put("price", String.valueOf(chatMessageInfo.msgType));
        params.put("from_jid", SessionManager.getSelfJid());
        params.put("to_jid", pToJid);
        params.put("source", pSource);
        params.put("target_jid", pTargetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));

        sendEvent("event_user_click_send_gift_message", params);
    }

    public static void logBillingConsume(BillingOutcome pResult, String pSource, String pTargetJid, String pSourceType)
    {
        EventParams params = createParams();
        // Success only when field a equals 0; any other value counts as Failure.
        String result = pResult.a == 0 ? "Success" : "Failure";
        params.put("result", result);
        Object token = pResult.b;
        // A non-null b is cast to String, so it must hold a String or the cast throws; a null b is
        // logged as an empty token.
        params.put("token", (token != null ? (String) token : ""));
        params.put("source", pSource);
        params.put("target_jid", pTargetJid);
        params.put("source_type", pSourceType);
        sendEvent("event_billing_consume", params);
    }

    public static void logBecomeFriend(String pSour, String targetJid, String pPhoneSource, String pVideoType, String pFrom, String pFriendReceive)
    {
        // Placeholder flags such as is_robot and is_alive are always false here, so consumers can
        // read a fixed schema.
        EventParams params = EventParamHelpers.twoEntries("source", pSour, "phone_source", pPhoneSource);
        params.put("user_jid", SessionManager.getSelfJid());
        params.put("target_jid", targetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        params.put("is_robot", String.valueOf(false));
        params.put("match_type", "");
        params.put("is_alive", String.valueOf(false));
        params.put("from", pFrom);
        params.put("video_type", pVideoType);
        params.put("friend_receive", pFriendReceive);
        sendEvent("event_become_friend", params);
    }

    public static void logReceivedAddfriendRequest(String pSour, String targetJid, String pPhoneSource, String pVideoType, String pFrom)
    {
        // Same layout as the become-friend event but without friend_receive.
        EventParams params = EventParamHelpers.twoEntries("source", pSour, "phone_source", pPhoneSource);
        params.put("user_jid", SessionManager.getSelfJid());
        params.put("target_jid", targetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
        params.put("is_robot", String.valueOf(false));
        params.put("match_type", "");
        params.put("from", pFrom);
        params.put("is_alive", String.valueOf(false));
        params.put("video_type", pVideoType);
        sendEvent("event_received_addfriend_request", params);
    }

    public static void logWebMessageLoadResult(String pUrl, String pReason, boolean pIsGeneral)
    {
        EventParams params = createParams();
        // Sent through track directly, so the user_jid rewrite in sendEvent does not run.
        String result = pIsGeneral ? "Success" : "Failure";
        params.put("result", result);
        params.put("url", pUrl);
        params.put("reason", pReason);
        EventTracker tracker = getTracker();
        tracker.track("event_web_message_load_result", params);
    }

    public static void logFalseStoryReply(int pStep, String pTargetJid, String pStoryId, String pReplyType)
    {
        EventParams params = createParams();
        EventParamHelpers.putWithSelfJid(params, "jid", "target_jid", pTargetJid);
        params.put("story_id", pStoryId);
        params.put("step", String.valueOf(pStep));
        // When no profile is loaded, country is the literal text "null" so the key is always
        // present; a loaded profile with no country code still passes its null through.
        if (SessionManager.getInstance().userProfile != null) {
            params.put("country", SessionManager.getInstance().userProfile.countryCode);
        } else {
            params.put("country", "null");
        }
        params.put("reply_type", pReplyType);
        sendEvent("event_false_story_reply", params);
    }

    public static void logFalseStoryReceive(int pStep, String pTargetJid, String pStoryId, String pReason)
    {
        // Same country fallback as the reply event; reason stands in for reply_type.
        EventParams params = createParams();
        EventParamHelpers.putWithSelfJid(params, "jid", "target_jid", pTargetJid);
        params.put("story_id", pStoryId);
        params.put("reason", pReason);
        params.put("step", String.valueOf(pStep));
        if (SessionManager.getInstance().userProfile != null) {
            params.put("country", SessionManager.getInstance().userProfile.countryCode);
        } else {
            params.put("country", "null");
        }
        sendEvent("event_false_story_receive", params);
    }

    public static void logVideoHangup(String pTargetJid, String pReason, long pDuration, PresenceStatus pPresenceStatus, String pSource, String pPhoneSource, String pCallSid, String pRoot)
    {
        // The target jid is written under both target_jid and callee, and the caller is always the
        // current user, so this event describes an outgoing call.
        EventParams params = EventParamHelpers.twoEntries("target_jid", pTargetJid, "callee", pTargetJid);
        params.put("caller", SessionManager.getSelfJid());
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("reason", pReason);
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ?
                (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("duration", String.valueOf(pDuration));
        params.put("match_type", "");
        params.put("source", pSource);
        params.put("phone_source", pPhoneSource);
        params.put("anchor_status", pPresenceStatus == null ? "unknown" : String.valueOf(pPresenceStatus));
        // face_distinguish is always "off".
        params.put("face_distinguish", "off");
        params.put("call_sid", pCallSid);
        params.put("root", pRoot);
        sendEvent("event_video_hangup", params);
    }

    public static void logPersonalInfoSubmission(int pWhichIsMale, boolean pGeneral, String pBirthday2, String pReason)
    {
        EventParams params = createParams();
        String result = pGeneral ? "Success" : "Failure";
        // Only 0 maps to "male"; every other value is logged as "female", e.g. 1 gives female and
        // so does 2.
        String gender = (pWhichIsMale == 0 ? "male" : "female");
        params.put("result", result);
        params.put("gender", gender);
        params.put("birthday", pBirthday2);
        params.put("reason", pReason);
        sendEvent("event_new_personal_information_submission", params);
    }

    // Maps the device to a stable bucket derived from its id.
    public static int getUserBucket(Context pContext)
    {
        // The device id is preferred; the stored random id is used only when it comes back null or
        // empty.
        String androidId = DimensionUtils.getAndroidId(pContext);
        if (TextUtils.isEmpty(androidId)) {
            // Falls back to an id kept in system settings under a fixed key, so the same device
            // keeps landing in the same bucket across calls.
            final String key = "com.lanreto.live.chat.random_id";
            androidId = Settings.System.getString(pContext.getContentResolver(), key);
            if (TextUtils.isEmpty(androidId)) {
                // Makes a random 130-bit number and writes it in base 32 (at most 26 characters),
                // then stores it so that later calls read it back instead of making a new one.
                androidId = new BigInteger(130, new SecureRandom()).toString(32);
                Settings.System.putString(pContext.getContentResolver(), key, androidId);
            }
        }
        // String.hashCode always gives the same result for the same text, so the bucket only
        // changes if the id changes. For example, a hash of -250 becomes 250, and 250 % 100 is 50.
        return Math.abs(androidId.hashCode()) % 100;
    }

    public static void logUnblockResult(String pTargetJid, boolean pIsGeneral)
    {
        EventParams params = createParams();
        params.put("jid", SessionManager.getSelfJid());
        params.put("target_jid", pTargetJid);
        // Anchor status is looked up when the event is logged, not when the block was made.
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("result", pIsGeneral ? "Success" : "Failure");
        sendEvent("event_block_list_unblock_dialog_click_unblock_result", params);
    }

    public static void logVideoChatUserBlocked(long pDuration, String pUserAgent)
    {
        EventParams params = createParams();
        // buildAccountParams sets target_jid to the user's own jid; the next line replaces it with
        // the blocked user.
        params.putAll((Map<String, String>) buildAccountParams());
        params.put("target_jid", pUserAgent);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pUserAgent)));
        params.put("duration", String.valueOf(pDuration));
        sendEvent("event_video_chat_user_blocked", params);
    }

    public static void logUnlockChatDialogResult(String pTargetJid, String pReason, boolean pIsGeneral)
    {
        EventParams params = createParams();
        params.put("target_jid", pTargetJid);
        params.put("user_jid", SessionManager.getSelfJid());
        // result is the boolean's text, "true" or "false".
        params.put("result", String.valueOf(pIsGeneral));
        params.put("reason", pReason);
        sendEvent("event_unlock_chat_dialog_unlock_result", params);
    }

    /**
     * model must be non-null. This event writes the target under the camelCase key targetJid,
     * unlike the snake_case target_jid used elsewhere.
     */
    public static void logUnlockMessageResult(UnlockMessageModel model, boolean result, String pReason)
    {
        EventParams params = createParams();
        params.put("price", String.valueOf(model.price));
        params.put("message_id", model.messageId);
        params.put("targetJid", model.targetJid);
        params.put("category", model.category);
        params.put("url", model.url);
        params.put("jid", SessionManager.getSelfJid());
        params.put("result", result ? "Success" : "Failure");
        // reason is only sent on failure, so successful unlocks have no reason key.
        if (!result) {
            params.put("reason", pReason);
        }
        sendEvent("event_unlock_message_result", params);
    }

    /**
     * Matching is an exact string comparison of the map's "sku" entry against each list item. A
     * null map, null response, null list, or missing or empty sku all return false, e.g. sku
     * "pack_a" matches only an item that is exactly "pack_a".
     */
    public static boolean isSkuInResponseList(Map<String, String> pMap, VCProto$MainInfoResponse pResponse)
    {
        String sku = (pMap == null ? null : pMap.get("sku"));
        if (pResponse == null || pResponse.sensitiveUrls == null || TextUtils.isEmpty(sku)) {
            return false;
        }

        for (String item : pResponse.sensitiveUrls) {
            if (TextUtils.equals(item, sku)) {
                return true;
            }
        }

        return false;
    }

    public static void logRatingDialogResult(int pIsGeneral, boolean pResult, String pKey, String pReason)
    {
        EventParams params = createParams();
        params.put("jid", SessionManager.getSelfJid());
        // star is the int argument turned into text, so 4 is sent as "4".
        String star = String.valueOf(pIsGeneral);
        params.put("star", star);
        params.put("text", pKey);
        String result = pResult ? "Success" : "Failure";
        params.put("result", result);
        params.put("reason", pReason);
        sendEvent("event_rating_dialog_result", params);
    }

    public static void logCardLikeMeShowResult(String pTargetJid, String pResult_in, String pSm, boolean pIsGeneral)
    {
        EventParams params = createParams();
        params.put("target_jid", pTargetJid);
        params.put("jid", SessionManager.getSelfJid());
        // Uses lower-case "success"/"failed", unlike the capitalised words in some other events.
        params.put("result", pIsGeneral ? "success" : "failed");
        params.put("reason", pResult_in);
        params.put("star_country", pSm);
        sendEvent("event_card_like_me_show_result", params);
    }

    public static void logFcmCallAutoLoginResult(Map<String, String> pMap, String pSku, String pReason)
    {
        EventParams params = createParams();
        // A null or empty map adds nothing; otherwise its entries go in first, so the explicit
        // result and error_reason keys replace any of the same name.
        if (pMap != null && !pMap.isEmpty()) {
            params.putAll(pMap);
        }
        // The second argument is stored under result and the third under error_reason.
        params.put("result", pSku);
        params.put("error_reason", pReason);
        sendEvent("event_fcm_call_auto_login_result", params);
    }

    public static void logCardDislike(String pTargetJid, String pAction, String pCountry)
    {
        EventParams params = createParams();
        params.put("target_jid", pTargetJid);
        params.put("jid", SessionManager.getSelfJid());
        params.put("action", pAction);
        params.put("star_country", pCountry);
        sendEvent("event_card_dislike", params);
    }

    public static void logActivitySuspendClick(VCProto$VPBProp pProp, String pSource, String pAction)
    {
        EventParams params = createParams();
        params.put("source", pSource);
        // Gift fields are added only when a prop is given; without one the event carries just the
        // source, jids and coin balance.
        if (pProp != null) {
            params.put("gift_id", pProp.name);
            params.put("price", String.valueOf(pProp.type));
            params.put("gift_name", pProp.group);
        }
        params.put("from_jid", SessionManager.getSelfJid());
        // to_jid receives the third argument.
        params.put("to_jid", pAction);
        params.put("my_coins", String.valueOf(AccountHelper.getInstance().getBalance()));
        sendEvent("event_activity_suspend_click", params);
    }

    public static void logCardLikeMeDataResult(String pTargetJid, String pResult, String pReason, boolean pIsGeneral)
    {
        EventParams params = createParams();
        params.put("target_jid", pTargetJid);
        params.put("jid", SessionManager.getSelfJid());
        params.put("result", pIsGeneral ? "success" : "failed");
        params.put("reason", pResult);
        // is_like is always "true" for this event.
        params.put("is_like", String.valueOf(true));
        params.put("star_country", pReason);
        sendEvent("event_card_like_me_data_result", params);
    }

    public static void logUserConnectClickCancel(String pStarJid, long pWaitTimeMillis, long pConnectTime, PresenceStatus pPresenceStatus, String pRoot, String pSource)
    {
        EventParams params = createParams();
        params.put("star_jid", pStarJid);
        params.put("wait_time_millis", String.valueOf(pWaitTimeMillis));
        params.put("real_connecting_time", String.valueOf(pConnectTime));
        // A missing presence status becomes "unknown", the same fallback used by the exit-call and
        // hangup events.
        String anchor_status = pPresenceStatus == null ? "unknown" : String.valueOf(pPresenceStatus);
        params.put("anchor_status", anchor_status);
        params.put("source", pSource);
        params.put("root", pRoot);
        sendEvent("event_user_connect_click_cancel", params);
    }

    public static void logActivityPageProfileClickResult(String pSour, String pTargetJid)
    {
        EventParams params = createParams();
        // aim is decided by SessionManager.isAnchorId on the first argument, and that same
        // argument is logged as aim_ID.
        params.put("aim", SessionManager.isAnchorId(pSour) ? "anchor" : "user");
        params.put("aim_ID", pSour);
        params.put("type", pTargetJid);
        sendEvent("event_activity_page_profile_click_result", params);
    }

    public static void logReportDialogResult(boolean pIsGeneral, String pReason, String pExtra, String pTargetJid, String pSource)
    {
        // Built from twoEntries with reason and extra, and the result words are added afterwards.
        EventParams params = EventParamHelpers.twoEntries("reason", pReason, "extra", pExtra);
        String result = pIsGeneral ? "Success" : "Failure";
        params.put("result", result);
        params.put("jid", SessionManager.getSelfJid());
        params.put("target_jid", pTargetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("source", pSource);
        sendEvent("event_report_dialog_result", params);
    }

    public static void logPaymentBrowserLaunch(Bundle bundle, String pInfo, String head, boolean pHead)
    {
        EventParams params = createParams();
        // Bundle values are merged first, so the explicit sku, from and auto_launch replace any
        // matching bundle entries.
        params.putAll((Map<String, String>) bundleParams(bundle));
        params.put("sku", pInfo);
        params.put("from", head);
        params.put("auto_launch", String.valueOf(pHead));
        sendEvent("event_payment_browser_launch", params);
    }

    public static void logPaymentIntentLaunch(Bundle bundle)
    {
        // bundleParams accepts a null bundle, but the getString calls below read this bundle
        // directly, so it must be non-null here.
        EventParams params = createParams();
        params.putAll((Map<String, String>) bundleParams(bundle));
        // Bundle.getString gives null for a missing key, so absent launch details are sent as null
        // values.
        params.put("launch_type", bundle.getString("launch_type"));
        params.put("url_type", bundle.getString("url_type"));
        params.put("auto_launch", bundle.getString("auto_launch"));
        sendEvent("event_payment_intent_launch", params);
    }

    /**
     * pT and its status must be non-null because name() is called on the status; the enum
     * constant's name becomes result.
     */
    public static void logSendGiftResult(String pTargetJid, String pSource, TranslatableMessage pT, String pSourcePage, String pGiftType, String pPhoneSource)
    {
        EventParams params = createParams();
        params.put("target_jid", pTargetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("gift_type", pGiftType);
        params.put("gift_id", pT.text);
        params.put("gift_name", pT.title);
        params.put("source", pSource);
        // is_vip comes from the message's pinned field and price from its count.
        params.put("is_vip", String.valueOf(pT.pinned));
        params.put("price", String.valueOf(pT.count));
        params.put("result", pT.status.name());
        params.put("source_page", pSourcePage);
        params.put("phone_source", pPhoneSource);
        params.put("match_type", "");
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ? (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("is_robot", String.valueOf(false));
        params.put("is_alive", String.valueOf(false));
        sendEvent("event_send_gift_result", params);
    }

    public static void logAuthorizeResult(String pType, String pIsVip, boolean pResult)
    {
        EventParams params = createParams();
        params.put("channel", pType);
        // The reason is taken from the second argument, and the first argument becomes the
        // channel.
        String result = pResult ? "success" : "failed";
        params.put("result", result);
        params.put("reason", pIsVip);
        sendEvent("event_authorize_result", params);
    }

    public static void logReceiveAutoSendMsgResult(String pTargetJid, String pReason, String pSource, boolean pSuccess)
    {
        EventParams params = createParams();
        // Success/Failure comes from the boolean, and the jid pair is added through
        // putWithSelfJid.
        EventParamHelpers.putWithSelfJid(params, "user_jid", "target_jid", pTargetJid);
        String result = (pSuccess ? "Success" : "Failure");
        params.put("result", result);
        params.put("reason", pReason);
        params.put("source", pSource);
        sendEvent("event_receive_auto_send_msg_result", params);
    }

    public static void logUpiPaymentSuccessfulDialogShow(Bundle pInfo)
    {
        EventParams params = createParams();
        // Only the bundle fields plus the common fields are sent; nothing else about the payment
        // is added.
        params.putAll((Map<String, String>) bundleParams(pInfo));
        sendEvent("event_upi_payment_successful_dialog_show", params);
    }

    public static void logCaptureFail(String pTargetJid, String pReason, boolean pIsGeneral)
    {
        EventParams params = createParams();
        params.put("target_jid", pTargetJid);
        params.put("result", String.valueOf(pIsGeneral));
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        // String.valueOf turns a null reason into the text "null", so the key is always present.
        params.put("reason", String.valueOf(pReason));
        sendEvent("event_capture_fail", params);
    }

    public static void logVideochatConnectFailed(String pSource, String pReason, String pPhoneType, String pTargetJid, String pPhoneSource, String pPrice, String pCallInSource, long pConnectTime, String pRoot)
    {
        // The price and call_in_source strings are sent as given, with no formatting.
        EventParams params = EventParamHelpers.twoEntries("source", pSource, "reason", pReason);
        params.put("price", pPrice);
        params.put("call_in_source", pCallInSource);
        params.put("phone_source", pPhoneSource);
        params.put("target_jid", pTargetJid);
        // Friend and anchor lookups run at logging time, the same as in the other call events.
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("connect_time", String.valueOf(pConnectTime));
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ?
                (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("phone_type", pPhoneType);
        params.put("root", pRoot);
        sendEvent("event_videochat_connect_failed", params);
    }

    public static void logPaymentCreateOrderResult(String pKey, String pSource, Bundle pBundle, String pTime)
    {
        EventParams params = createParams();
        // The three string arguments are written under result, reason and error_detail, after the
        // bundle fields, so they take precedence.
        params.putAll((Map<String, String>) bundleParams(pBundle));
        params.put("result", pKey);
        params.put("reason", pSource);
        params.put("error_detail", pTime);
        sendEvent("event_payment_create_order_result", params);
    }

    public static void logOncamCardDataResult(String pReason, boolean pIsGeneral, long pLoadTime)
    {
        EventParams params = createParams();
        params.put("jid", SessionManager.getSelfJid());
        // Lower-case result words; load_time is the long argument turned into text.
        String result = pIsGeneral ? "success" : "failed";
        params.put("result", result);
        params.put("reason", pReason);
        params.put("load_time", String.valueOf(pLoadTime));
        sendEvent("event_oncam_card_data_result", params);
    }

    public static void logAskforRecommendFriends(String pError, boolean pIsGeneral)
    {
        EventParams params = createParams();
        params.put("jid", SessionManager.getSelfJid());
        String result = pIsGeneral ? "success" : "failed";
        params.put("result", result);
        params.put("reason", pError);
        // Sent through track directly, so user_jid is the common-field text rather than the
        // rewritten value.
        EventTracker tracker = getTracker();
        tracker.track("event_askfor_recommend_friends", params);
    }

    public static void logPaymentUserInfoTokenPullResult(Bundle pBundle, String key, boolean pIsGeneral)
    {
        EventParams params = createParams();
        // Bundle fields first, then result and reason; this event also goes through track
        // directly.
        params.putAll((Map<String, String>) bundleParams(pBundle));
        params.put("result", (pIsGeneral ? "success" : "failed"));
        params.put("reason", key);
        EventTracker tracker = getTracker();
        tracker.track("event_payment_user_info_token_pull_result", params);
    }

    public static void logCallIn(boolean pResult, String pPhoneType, String pSby, Call pIsActive)
    {
        EventParams params = createParams();
        params.put("result", String.valueOf(pResult));
        params.put("source", "app_receiver");
        // current_time is formatted at the moment the event is built, not when the call arrived.
        params.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
        params.put("call_source", pPhoneType);
        params.put("reason", pSby);
        // Call details are added only when a call object is given, and its call type must be
        // non-null because toString is called on it.
        if (pIsActive != null) {
            params.put("phone_source", pIsActive.getGPhoneType());
            params.put("call_sid", pIsActive.getSid());
            params.put("callee_jid", pIsActive.getCallee());
            params.put("caller_jid", pIsActive.getCaller());
            params.put("call_type", pIsActive.getCallType().toString());
        }
        sendEvent("event_call_in", params);
    }

    public static void logAccountDeletionReport(String pResult)
    {
        // Same helper shape as the activity-entrance event: key, value, then event name.
        EventHelpers.sendEvent("result", pResult, "event_account_deletion_report_result");
    }

    public static void logAccountDeletionCancelResult(String pIsSelfValidate, String pReason)
    {
        EventParams params = createParams();
        // The first argument is logged as result as-is, so callers choose the result text.
        params.put("result", pIsSelfValidate);
        params.put("reason", pReason);
        sendEvent("event_account_deletion_cancel_result", params);
    }

    public static void logP2pCall(String pResult, boolean pHasTerminate, Call pCall, PresenceStatus pAnchorStatus, String pRoot, String pSource, String pTargetJid, String pPrice)
    {
        // price is a preformatted string from the caller, not a number.
        EventParams params = EventParamHelpers.twoEntries("result", pResult, "price", pPrice);
        // A null call gives an empty call_sid instead of skipping the key.
        params.put("call_sid", pCall == null ? "" : pCall.getSid());
        params.put("has_terminate", String.valueOf(pHasTerminate));
        // Unlike the other call events, a null status here is sent as the text "null" rather than
        // "unknown".
        params.put("anchor_is_idle", String.valueOf(pAnchorStatus));
        params.put("current_time", DimensionUtils.formatTime(System.currentTimeMillis()));
        params.put("source", pSource);
        params.put("jid", SessionManager.getSelfJid());
        // The current user is written under both jid and caller, and the target under both
        // target_jid and callee.
        params.put("caller", SessionManager.getSelfJid());
        params.put("target_jid", pTargetJid);
        params.put("callee", pTargetJid);
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ?
                (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("root", pRoot);
        params.put("root", pRoot);
        sendEvent("event_p2p_call", params);
    }

    public static void logGiftMenuShow(String pSour, String pTargetJid, String pPhoneSource, String pRoot)
    {
        // Gift menu events share the placeholder fields of the gift events, so their rows line up
        // with them.
        EventParams params = EventParamHelpers.twoEntries("source", pSour, "target_jid", pTargetJid);
        params.put("phone_source", pPhoneSource);
        params.put("match_type", "");
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ?
                (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("is_robot", String.valueOf(false));
        params.put("is_alive", String.valueOf(false));
        params.put("root", pRoot);
        sendEvent("event_gift_menu_show", params);
    }

    /**
     * Returns a new map without the common fields, and a null bundle gives an empty map.
     * package_name is read twice, so it is stored under both bundle_id and package_name, and
     * missing keys become null values.
     */
    public static EventParams bundleParams(Bundle bundle)
    {
        EventParams params = new EventParams<>();
        if (bundle != null) {
            params.put("bundle_id", bundle.getString("package_name"));
            params.put("channel_name", bundle.getString("channel_name"));
            params.put("channel_type", bundle.getString("channel_type"));
            params.put("orderId", bundle.getString("orderId"));
            params.put("sku", bundle.getString("sku"));
            params.put("source", bundle.getString("source"));
            params.put("root", bundle.getString("root"));
            params.put("package_name", bundle.getString("package_name"));
            params.put("launch_source", bundle.getString("launch_source"));
        }
        return params;
    }

    /**
     * Coins and connect time are logged alongside the friendship fields, so cancelled calls can be
     * grouped by whether the user could afford them.
     */
    public static void logVideoChatConnectClickCancel(long pConnectTime, String pTargetJid, String pSource, String pPhoneType, String pPhoneSource, String pPrice, String pRoot, String pCallSid, boolean pCoinsEnough)
    {
        EventParams params = createParams();
        EventParamHelpers.putWithSelfJid(params, "jid", "target_jid", pTargetJid);
        params.put("price", pPrice);
        params.put("connect_time", String.valueOf(pConnectTime));
        params.put("coins_enough", String.valueOf(pCoinsEnough));
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("source", pSource);
        params.put("friend_state", UIHelper.isFriend(pTargetJid) ? "friend" : "noFriend");
        params.put("friend_type", UIHelper.isFriend(pTargetJid) ?
                (UIHelper.isAnchor(pTargetJid) ? "goddess" : "user") : "");
        params.put("phone_type", pPhoneType);
        params.put("phone_source", pPhoneSource);
        params.put("root", pRoot);
        params.put("call_sid", pCallSid);
        sendEvent("event_video_chat_connect_click_cancel", params);
    }

    /**
     * Writes into whatever map it is given, so it also serves callers that build their own map.
     * pay_status is "free" when the session is for review and "paid" otherwise.
     */
    public static void addCommonParams(Map<String, String> params)
    {
        params.put("channel", "B1");
        params.put("version_name", "1.0.5631");
        params.put("version_code", String.valueOf(24));
        params.put("is_paid", String.valueOf(SessionManager.getInstance().isAccountVip()));
        // String.valueOf turns a missing self jid into the text "null"; sendEvent later overwrites
        // this key with the raw value.
        params.put("user_jid", String.valueOf(SessionManager.getSelfJid()));
        params.put("pay_status", SessionManager.getInstance().isForReview() ? "free" : "paid");
    }

    public static EventParams createParams()
    {
        // The only place the typed map is created; callers get it back as a raw EventParams and
        // cast when they merge maps.
        EventParams<String, String> params = new EventParams<>();
        addCommonParams(params);
        return params;
    }

    // Common params plus the current user's coins and vip state.
    public static EventParams buildAccountParams()
    {
        EventParams params = createParams();
        // target_jid is set to the user's own jid, so callers that log about another user must
        // overwrite it.
        params.put("target_jid", SessionManager.getSelfJid());
        VCProto$AccountInfo info = SessionManager.getInstance().getAccountInfo();
        // Coins and vip are added only when both the account info and its user account exist;
        // otherwise only the common fields and target_jid are present.
        if (info != null) {
            VCProto$UserAccount userAccount = info.userAccount;
            if (userAccount != null) {
                params.put("my_coins", String.valueOf(userAccount.balance));
                // vip is logged as "yes"/"no" here, while other events use "true"/"false".
                params.put("is_vip", userAccount.isVip ? "yes" : "no");
            }
        }
        return params;
    }

    public static void logSigninFailed(String pKey, String pReason)
    {
        // Shares the event name with logSigninSuccess, and the result field tells the two cases
        // apart.
        EventParams params = EventParamHelpers.twoEntries("channel", pKey, "reason", pReason);
        params.put("result", "failed");
        sendEvent("event_signin_result", params);
    }

    public static void logBlackConfirmClick(String pTargetJid, String pSource)
    {
        EventParams params = createParams();
        // The jid pair is added through the helper, and the source follows.
        EventParamHelpers.putWithSelfJid(params, "user_jid", "target_jid", pTargetJid);
        params.put("source", pSource);
        sendEvent("event_black_confirm_click", params);
    }

    public static void logPaymentChannelLoadResult(String pMap, String pReason, VCProto$PaymentChannelsV2Response pAny)
    {
        EventParams params = EventParamHelpers.twoEntries("result", pMap, "reason", pReason);
        // payment_channel is added only when a response is given.
        if (pAny != null) {
            String value = "";
            try {
                JsonArray array = new JsonArray();
                // Each channel becomes "code_name", collected into a JSON array text, e.g. code 3
                // and name "card" give ["3_card"].
                for (VCProto$PaymentChannel channel : pAny.channels) {
                    array.add(channel.channelCode + "_" + channel.channelName);
                }
                // Any Throwable while building the list leaves an empty string, so a bad channel
                // list still logs the load result.
                value = array.toString();
            } catch (Throwable ignored) {
            }
            params.put("payment_channel", value);
        }
        sendEvent("event_payment_channel_load_result", params);
    }

    public static void logPaymentNotInstalledApp(Bundle pIndex, String pKey)
    {
        EventParams params = createParams();
        // Bundle fields first, then the sku argument replaces any bundle sku.
        params.putAll((Map<String, String>) bundleParams(pIndex));
        params.put("sku", pKey);
        sendEvent("event_payment_not_installed_app", params);
    }

    public static void logBlackPageShow(String pTargetJid, String pSource)
    {
        EventParams params = createParams();
        EventParamHelpers.putWithSelfJid(params, "user_jid", "target_jid", pTargetJid);
        params.put("source", pSource);
        sendEvent("event_black_page_show", params);
    }

    public static void logSearchResult(String pType, String pIsVip)
    {
        EventParams params = createParams();
        // The first argument becomes result and the second becomes reason.
        params.put("result", pType);
        params.put("reason", pIsVip);
        sendEvent("event_search_result", params);
    }

    public static void logSparePaymentShowResult(boolean pResult, String pMessage, Bundle pBundle, String pTime, boolean pIsDeleted)
    {
        EventParams params = createParams();
        params.putAll((Map<String, String>) bundleParams(pBundle));
        // backup_channel and is_auto come from the later arguments; the event goes through track
        // directly.
        String result = pResult ? "success" : "failed";
        params.put("result", result);
        params.put("reason", pMessage);
        params.put("backup_channel", pTime);
        params.put("is_auto", String.valueOf(pIsDeleted));
        EventTracker tracker = getTracker();
        tracker.track("event_spare_payment_show_result", params);
    }

    public static void logEditProfile(boolean pIsGeneral)
    {
        EventParams params = createParams();
        // Capitalised Success/Failure from the boolean.
        params.put("result", pIsGeneral ? "Success" : "Failure");
        sendEvent("event_edit_profile", params);
    }

    public static void logEditInformationSave(UserProfile profile)
    {
        // A null profile logs nothing at all.
        if (profile == null) {
            return;
        }
        EventParams params = createParams();
        params.put("result", "Success");
        int gender = profile.gender;
        // 1 gives "M", 2 gives "F", and any other value, such as 0, gives "?".
        String genderText = gender == 1 ? "M" : gender == 2 ? "F" : "?";
        UserProfile.Birthday birthday = profile.birthday;
        // A missing birthday is sent as an empty string rather than null.
        String birthdayText = birthday == null ? "" : birthday.format();
        params.put("portrait", profile.avatarUrl);
        params.put("name", profile.name);
        params.put("gender", genderText);
        params.put("birthday", birthdayText);
        params.put("about_me", profile.aboutMe);
        params.put("talent", profile.talent);
        params.put("country", profile.countryCode);
        params.put("welcome", profile.welcome);
        sendEvent("event_edit_information_save", params);
    }

    public static void logEditInformationSaveFailed(String pReason)
    {
        // Uses the same event name as the successful save, so a failed save has only the result
        // and reason, with none of the profile fields.
        EventParams params = createParams();
        params.put("result", "Failure");
        params.put("reason", pReason);
        sendEvent("event_edit_information_save", params);
    }

    public static void logSendAddfriendRequestResult(String pSource, String pTargetJid, boolean pResult, String pReason)
    {
        // Same placeholder layout as the request event, plus result and reason.
        EventParams params = EventParamHelpers.twoEntries("source", pSource, "target_jid", pTargetJid);
        params.put("user_jid", SessionManager.getSelfJid());
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("is_robot", String.valueOf(false));
        params.put("is_alive", String.valueOf(false));
        params.put("match_type", "");
        params.put("phone_source", "");
        params.put("result", pResult ? "Success" : "Failure");
        params.put("reason", pReason);
        params.put("video_type", "");
        sendEvent("event_send_addfriend_request_result", params);
    }

    public static void logPaymentChannelShowFailed(String pIndex, String pAny)
    {
        EventParams params = createParams();
        // The first argument is stored as reason and the second as error_detail.
        params.put("reason", pIndex);
        params.put("error_detail", pAny);
        sendEvent("event_payment_channel_show_failed", params);
    }

    public static void logCallBackResult(String pType, String pIsVip, boolean pIsGeneral)
    {
        EventParams params = createParams();
        // The other party is written under anchor_jid instead of target_jid.
        EventParamHelpers.putWithSelfJid(params, "user_jid", "anchor_jid", pType);
        params.put("result", pIsGeneral ? "success" : "failed");
        params.put("reason", pIsVip);
        sendEvent("event_call_back_result", params);
    }

    /**
     * pBundle must be non-null because its keySet is read directly below.
     */
    public static void logOtherPaymentPurchaseVerify(String pKey, String pReason, Bundle pBundle, String pTime)
    {
        EventParams params = createParams();
        params.putAll((Map<String, String>) bundleParams(pBundle));
        params.put("result", pKey);
        params.put("reason", pReason);
        params.put("error_detail", pTime);
        // Every bundle entry is copied after the explicit fields, so a bundle key named result,
        // reason or error_detail replaces the argument value; a put that throws skips only that
        // key.
        for (String key : pBundle.keySet()) {
            Object value = pBundle.get(key);
            try {
                params.put(key, String.valueOf(value));
            } catch (Exception ignored) {
            }
        }
        // my_coins is put last, so it always wins over any bundle entry of the same name.
        params.put("my_coins", String.valueOf(AccountHelper.getInstance().getBalance()));
        sendEvent("event_other_payment_purchase_verify", params);
    }

    public static void logSigninSuccess(String pType)
    {
        // Success half of the sign-in event; it has no reason key.
        EventParams params = createParams();
        params.put("channel", pType);
        params.put("result", "success");
        sendEvent("event_signin_result", params);
    }

    public static void logSignoutResult(String pReason, boolean pSuccess)
    {
        EventParams params = createParams();
        // Lower-case result words with a free-text reason.
        params.put("result", pSuccess ? "success" : "failed");
        params.put("reason", pReason);
        sendEvent("event_signout_result", params);
    }

    /**
     * gift must be non-null. Here the current user is the recipient, to_jid, and the argument jid
     * is the sender, from_jid.
     */
    public static void logVideoChatGiftMessageShow(ChatMessageInfo gift, String pFromJid, boolean pSuccess, String pReason, String pTargetJid)
    {
        EventParams params = createParams();
        params.put("gift_id", gift.content);
        params.put("gift_name", gift.sender);
        params.put("price", String.valueOf(gift.msgType));
        params.put("from_jid", pFromJid);
        params.put("target_jid", pTargetJid);
        params.put("is_goddess", String.valueOf(UIHelper.isAnchor(pTargetJid)));
        params.put("to_jid", SessionManager.getSelfJid());
        params.put("result", pSuccess ? "Success" : "Failure");
        params.put("reason", pReason);
        sendEvent("event_user_video_chat_gift_message_show", params);
    }

    public static void logSparePaymentLaunch(Bundle pIndex, String pKey, String pReason, boolean pI)
    {
        EventParams params = createParams();
        // Bundle fields first, then the explicit launch_source and backup_channel replace any
        // bundle values; sent through track directly.
        params.putAll((Map<String, String>) bundleParams(pIndex));
        params.put("is_auto", String.valueOf(pI));
        params.put("launch_source", pKey);
        params.put("backup_channel", pReason);
        EventTracker tracker = getTracker();
        tracker.track("event_spare_payment_launch", params);
    }

    /**
     * Overwrites "user_jid" with the current self jid just before tracking. Any "user_jid" a
     * caller put earlier is replaced, including one set through EventParamHelpers.putWithSelfJid or addCommonParams. Methods
     * that call getTracker().track directly skip this overwrite.
     */
    public static void sendEvent(String eventName, Map<String, String> params)
    {
        // Stores the raw self jid, so a null here replaces the "null" text written by
        // addCommonParams.
        params.put("user_jid", SessionManager.getSelfJid());
        getTracker().track(eventName, params);
    }

    /**
     * Sends only the common fields under the given name, through track directly.
     */
    public static void logEvent(String eventName)
    {
        EventParams params = createParams();
        getTracker().track(eventName, params);
    }

    public static void logBillingVerify(Purchase purchase, VCProto$IABVerifyResponse response, String source, String price, String currency, String root, String storyId, String step, String targetJid, String type)
    {
        EventParams params = createParams();

        // Success requires a response whose resultCode is exactly 1; a null response counts as
        // Failure.
        boolean success = response != null && response.resultCode == 1;
        params.put("result", success ? "Success" : "Failure");

        // The response's balance field picks the owner label: 1, 2 and 3 map to fixed words, and
        // any other value is written with its number, e.g. 7 gives "unknown_owner_type:7". A null
        // response gives an empty label.
        String ownerType = response == null ? "" :
                (response.balance == 1 ? "current_user" :
                 response.balance == 2 ? "not_current_user" :
                 response.balance == 3 ? "no_master" :
                 String.format(Locale.US, "unknown_owner_type:%d", response.balance));
        params.put("owner_type", ownerType);

        // desc carries the raw result code, e.g. "status:4", or "null_response" when there is no
        // response; Locale.US keeps the digits in ASCII form.
        String note = response == null ? "null_response" : String.format(Locale.US, "status:%d", response.resultCode);
        params.put("desc", note);

        // Only the first product is logged, and an empty product list leaves out the sku key.
        // purchase itself must be non-null.
        if (!purchase.getProducts().isEmpty()) {
            params.put("sku", purchase.getProducts().get(0));
        }
        params.put("token", purchase.getPurchaseToken());
        params.put("orderId", purchase.getOrderId());
        params.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
        params.put("source", source);
        // The coin balance is read when the verification is logged, so it may already include the
        // credit.
        params.put("my_coins", String.valueOf(AccountHelper.getInstance().getBalance()));
        params.put("price", price);
        params.put("currency", currency);
        params.put("root", root);
        params.put("story_id", storyId);
        params.put("step", step);
        params.put("type", type);
        params.put("target_jid", targetJid);

        sendEvent("event_billing_verify", params);
    }

    public static void logCallAction(String pCallSid, String pAction)
    {
        // Holds just the call sid and the action name on top of the common fields.
        EventParams params = createParams();
        params.put("call_sid", pCallSid);
        params.put("action", pAction);
        sendEvent("event_call_action", params);
    }

    public static void logLoginFailure(String pSource, String pReason, boolean pIsGeneral)
    {
        EventParams params = createParams();
        params.put("source", pSource);
        params.put("result", "Failure");
        params.put("reason", pReason);
        // result is always "Failure"; the boolean goes to is_general.
        params.put("is_general", String.valueOf(pIsGeneral));
        sendEvent("event_login_result", params);
    }

    public static void logLoginMessage(String pSource, String pMessage)
    {
        EventParams params = createParams();
        params.put("source", pSource);
        // A free-text message with its source and no result field.
        params.put("message", pMessage);
        sendEvent("event_login_message", params);
    }

    public static void logRecommendShow(String pSource, String pTargetJid)
    {
        EventParams params = createParams();
        params.put("source", pSource);
        // Logs which target was shown and from where.
        params.put("target_jid", pTargetJid);
        sendEvent("event_recommend_show", params);
    }

    public static void reportAction(String pSource, String pAction)
    {
        EventParams params = createParams();
        params.put("source", pSource);
        params.put("action", pAction);
        // The event name event_match_action is fixed whatever the source.
        sendEvent("event_match_action", params);
    }

    /** The extras go in first, so the named fields win over keys of the same name. */
    public static void reportCallEnd(long pDuration, String pTargetJid, String pCallSid, String pPhoneType, String pSource, String pReason, String pRoot, Map<String, String> pExtras, boolean pIsActive)
    {
        EventParams params = createParams();
        if (pExtras != null) {
            params.putAll(pExtras);
        }
        params.put("duration", String.valueOf(pDuration));
        params.put("target_jid", pTargetJid);
        params.put("call_sid", pCallSid);
        params.put("phone_type", pPhoneType);
        params.put("source", pSource);
        params.put("reason", pReason);
        params.put("root", pRoot);
        // is_active is the boolean's text; it is the last key written, so it wins over an extras
        // entry of the same name.
        params.put("is_active", String.valueOf(pIsActive));
        sendEvent("event_call_end", params);
    }

    public static void reportOrderError(String pReason, String pError)
    {
        // Holds two free-text fields, reason and error.
        EventParams params = createParams();
        params.put("reason", pReason);
        params.put("error", pError);
        sendEvent("event_create_order_error", params);
    }

    public static EventTracker getTracker()
    {
        // The app instance is read before the lock and is only used when the tracker has not been
        // created yet.
        MiApp app = MiApp.instance;
        EventTracker tracker;
        // Every call takes the class lock, so only one tracker is created even when threads race
        // on first use; later calls just read the stored instance.
        synchronized (EventTracker.class) {
            if (EventTracker.instance == null) {
                EventTracker.instance = new EventTracker(app);
            }
            tracker = EventTracker.instance;
        }
        return tracker;
    }
}
