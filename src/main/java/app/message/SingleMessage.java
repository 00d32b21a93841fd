/*
 * Chat item holding one string value, which is null until set.
 */
package app.message;

import api.request.ChatItem;

public final class SingleMessage extends ChatItem {
    public String value;

    public SingleMessage() {
        this.value = null;
    }
}
