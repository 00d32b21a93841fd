/*
 * Chat item with header, body and footer text.
 */
package app.message;

import api.request.ChatItem;

public final class MediaMessage extends ChatItem {
    public String footer;
    public String header;
    public String body;
}
