/*
 * Turns a sent chat item into EventLogger analytics calls, picking a label and extra numeric
 * fields from the item's type index. The sender jid, balance and the "yes"/"no" flag are read once
 * in the constructor, so later changes to them are not reflected until a new helper is created.
 * The target jid is the one value set from outside. Gift sends log a detailed send event and a
 * gift-result event, both from reportMessage and from reportGiftMessage.
 */
package com.lanreto.livechat.module.chat.content;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorAccount;

import account.AccountHelper;
import account.SessionManager;
import analytics.EventLogger;
import api.request.ChatItem;
import app.message.ChatMessageInfo;
import app.message.CountedMessage;
import app.message.IndexedMessage;
import app.message.MediaMessage;
import app.message.TranslatableMessage;

/**
 * Builds chat send analytics events, taking own jid, coin balance and VIP flag once at construction.
 */
public final class ChatReportHelper {
    /**
     * The only mutable field. The constructor leaves it null, and each event logs whatever value
     * it holds at report time.
     */
    public String targetJid;

    public final String selfJid;
    public final String hasVip;
    public final long balance;

    public ChatReportHelper() {
        this.selfJid = SessionManager.getSelfJid();

        AccountHelper.getInstance().getClass();
        this.balance = AccountHelper.getBalance();

        AccountHelper.getInstance().getClass();
        // Kept as the string "yes" or "no", the form in which every event call passes it.
        this.hasVip = AccountHelper.isVerified() ? "yes" : "no";
    }

    // Logs a sent chat message according to its type index
    public final void reportMessage(String reporter, String reportedUser, ChatItem chatItem, boolean isResend) {
        VCProto$AnchorAccount anchorAccount;

        // Indexes not listed fall to the default case and log nothing. Each case casts the item to
        // the subtype that holds its extra field, so the item's class must match its index.
        switch (chatItem.type.getIndex()) {
            case 12:
                EventLogger.logChatroomSendMessage("text", this.hasVip, "", "", "", reporter, reportedUser, this.balance, this.selfJid, this.targetJid, 0, 0);
                return;
            case 22:
                EventLogger.logChatroomSendMessage("voice", this.hasVip, "", "", "", reporter, reportedUser, this.balance, this.selfJid, this.targetJid, 0, 0);
                return;
            case 42:
                // The second-to-last numeric argument carries a per-type value: the image's index
                // here, the video's position for 52, the gift count for 72 and msgType for 502.
                // The other types send 0.
                EventLogger.logChatroomSendMessage("image", this.hasVip, "", "", "", reporter, reportedUser, this.balance, this.selfJid, this.targetJid, ((CountedMessage) chatItem).index, 0);
                return;
            case 52:
                EventLogger.logChatroomSendMessage("short_video", this.hasVip, "", "", "", reporter, reportedUser, this.balance, this.selfJid, this.targetJid, ((IndexedMessage) chatItem).position, 0);
                return;
            case 62:
                EventLogger.logChatroomSendMessage("emoji", this.hasVip, ((MediaMessage) chatItem).footer, "", "", reporter, reportedUser, this.balance, this.selfJid, this.targetJid, 0, 0);
                return;
            case 72:
                TranslatableMessage translatableMessage = (TranslatableMessage) chatItem;
                // The source is chosen in priority order: a resend always reports "resend",
                // otherwise visible gives "star_ask_for_gifts" and anything else gives
                // "gift_button". For example, isResend=false and visible=true give
                // "star_ask_for_gifts".
                String giftSource = isResend ? "resend" : translatableMessage.visible ? "star_ask_for_gifts" : "gift_button";
                EventLogger.logChatroomSendMessageDetailed("gift", this.hasVip, "", translatableMessage.title, translatableMessage.text, reporter, reportedUser, this.balance, this.selfJid, this.targetJid, translatableMessage.count, 0, giftSource);
                EventLogger.logSendGiftResult(this.targetJid, "chatroom", translatableMessage, "", giftSource, "");
                return;
            case 111:
                String vip = this.hasVip;
                long balance = this.balance;
                String selfJid = this.selfJid;
                String targetJid = this.targetJid;
                AccountHelper.getInstance().getClass();
                // Only the video-chat invite fills the last numeric slot. It uses the weekly rank
                // of the current account's anchor account, or 0 when the account info or its
                // anchor account is null.
                if (AccountHelper.getAccountInfo() != null) {
                    anchorAccount = AccountHelper.getAccountInfo().anchorAccount;
                } else {
                    anchorAccount = null;
                }
                EventLogger.logChatroomSendMessage("invite_video_chat", vip, "", "", "", reporter, reportedUser, balance, selfJid, targetJid, 0, anchorAccount != null ? anchorAccount.weeklyRank : 0);
                return;
            case 502:
                ChatMessageInfo chatMessageInfo = (ChatMessageInfo) chatItem;
                EventLogger.logChatroomSendMessage("star_ask_for_gifts", this.hasVip, "", chatMessageInfo.sender, chatMessageInfo.content, reporter, reportedUser, this.balance, this.selfJid, this.targetJid, chatMessageInfo.msgType, 0);
                return;
            default:
                return;
        }
    }

    /**
     * The caller supplies the source here, but a visible message overrides it with
     * "star_ask_for_gifts"; unlike reportMessage, there is no resend branch. It logs the same two
     * events as the gift case.
     */
    public final void reportGiftMessage(String reporter, String reportedUser, TranslatableMessage translatableMessage, String giftSource) {
        if (translatableMessage.visible) {
            giftSource = "star_ask_for_gifts";
        }
        EventLogger.logChatroomSendMessageDetailed("gift", this.hasVip, "", translatableMessage.title, translatableMessage.text, reporter, reportedUser, this.balance, this.selfJid, this.targetJid, translatableMessage.count, 0, giftSource);
        EventLogger.logSendGiftResult(this.targetJid, "chatroom", translatableMessage, "", giftSource, "");
    }
}
