/*
 * Text chat item with an index and a selection flag.
 */
package app.message;

import api.request.ChatTextItem;

public final class CountedMessage extends ChatTextItem {
    public int index;
    public boolean selected2;
}
