/*
 * Callbacks for chat-item changes, for messages arriving on a thread, and for changes in
 * translation state.
 */
package app.chat.message;

import api.request.ChatItem;

public interface TranslateListener {
    void onMessageChanged(ChatItem Message);

    void onThreadMessage(co.weldania.core.dao.Thread thread, ChatItem Message);

    void onTranslateStateChanged(ChatItem Message);
}
