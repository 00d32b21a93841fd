/*
 * Chat item carrying a single notice text.
 */
package app.message;

import api.request.ChatItem;

public final class NoticeMessage extends ChatItem {
    public String noticeText;
}
