/*
 * Chat item holding sender, receiver, content, extra data, a numeric message type and a read flag.
 */
package app.message;

import api.request.ChatItem;

public final class ChatMessageInfo extends ChatItem {
    public String sender;
    public String receiver;
    public String content;
    public String extra;
    public int msgType;
    public boolean read;
}
