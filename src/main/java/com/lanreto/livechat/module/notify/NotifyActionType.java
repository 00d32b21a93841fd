/*
 * A constant's toString gives its declared name, such as XMPP_ACTION_MESSAGE_ADD, so renaming a
 * constant changes what receivers read from the extra.
 */
package com.lanreto.livechat.module.notify;

/**
 * What a posted notification is about; its name travels as the "notify_action" extra, and
 * getNotificationId derives the id from it when there is no caller.
 */
public enum NotifyActionType {
    XMPP_ACTION_MESSAGE_ADD,
    XMPP_ACTION_ANCHOR_ONLINE,
    XMPP_ACTION_ANCHOR_MISSED_CALL,
    XMPP_ACTION_CHARMING,
    XMPP_ACTION_TOP_GIVER,
    VIDEO_CHAT_CONTINUE
}
