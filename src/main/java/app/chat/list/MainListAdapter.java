/*
 * Builds the conversation list on an empty ArrayList and registers ConversationItemBinder for
 * ChatContact items. Each contact added to the list is then bound as a conversation row that
 * reports to the given listener.
 */
package app.chat.list;

import java.util.ArrayList;

import adapter.ChatThreadState;
import app.contact.ChatContact;
import callback.ItemListener;

/**
 * The conversation list: one row per conversation (ChatContact).
 */
public final class MainListAdapter extends ChatThreadState {
    public MainListAdapter(ItemListener listener) {
        super(new ArrayList<>());
        register(ChatContact.class, new ConversationItemBinder(listener));
    }
}
