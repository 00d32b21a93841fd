/*
 * Text chat item with an enabled flag and a URL.
 */
package app.message;

import api.request.ChatTextItem;

public final class FlaggedMessage extends ChatTextItem {
    public boolean enabled;
    public String url;
}
