/*
 * Keeps a duplicate-free list of help-chat message listeners. The copy-on-write list lets callers
 * iterate it while listeners are added or removed on other threads.
 */
package co.weldania.xmpp;

import co.weldania.xmpp.listeners.HelpChatMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of the help service's messages.
 */
public class HelpChatManager {
    private final List<HelpChatMessageListener> chatListeners = new CopyOnWriteArrayList<>();

    public void addChatListener(HelpChatMessageListener listener) {
        if (!chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public void removeChatListener(HelpChatMessageListener listener) {
        chatListeners.remove(listener);
    }

    public List<HelpChatMessageListener> getChatListeners() {
        // Returns the live list, not a copy, so changes made through it reach the manager.
        return chatListeners;
    }
}
