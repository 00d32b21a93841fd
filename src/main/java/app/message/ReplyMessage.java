/*
 * Chat item that points to a reply by id and target, with the reply text and a deleted flag; every
 * field starts as null or false.
 */
package app.message;

import api.request.ChatItem;

public final class ReplyMessage extends ChatItem {
    public String replyText;
    public String replyTo;
    public boolean deleted;
    public String replyId;

    public ReplyMessage() {
        this.replyText = null;
        this.replyTo = null;
        this.deleted = false;
        this.replyId = null;
    }
}
