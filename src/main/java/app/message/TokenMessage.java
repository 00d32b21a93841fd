/*
 * Chat item holding one token, fixed when the item is constructed.
 */
package app.message;

import api.request.ChatItem;

public final class TokenMessage extends ChatItem {
    public final String token;

    public TokenMessage(String token) {
        this.token = token;
    }
}
