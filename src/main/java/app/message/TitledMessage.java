/*
 * Chat item with a title and a subtitle, both null by default.
 */
package app.message;

import api.request.ChatItem;

public final class TitledMessage extends ChatItem {
    public String title = null;
    public String subtitle = null;
}
