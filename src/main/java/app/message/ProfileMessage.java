/*
 * Chat item with a nickname, an image URL, a link and a title.
 */
package app.message;

import api.request.ChatItem;

public final class ProfileMessage extends ChatItem {
    public String nickname;
    public String imageUrl;
    public String link;
    public String title;
}
