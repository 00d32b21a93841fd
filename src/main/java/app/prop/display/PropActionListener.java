/*
 * Receives click, long-click and action events on a chat item's prop.
 */
package app.prop.display;

import android.view.View;

import api.request.ChatItem;

public interface PropActionListener {
    void onPropClick(ChatItem item);

    void onPropLongClick(ChatItem item, View receivedMsgRoot);

    void onPropAction(ChatItem item, View propView);
}
