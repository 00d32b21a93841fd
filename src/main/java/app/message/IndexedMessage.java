/*
 * Text chat item with a position and a checked flag.
 */
package app.message;

import api.request.ChatTextItem;

public final class IndexedMessage extends ChatTextItem {
    public int position;
    public boolean checked;
}
