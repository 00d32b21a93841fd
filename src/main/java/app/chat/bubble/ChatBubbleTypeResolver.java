/*
 * Links every ChatMessageInfo item to ChatInfoBinder without reading the message; any other object
 * fails the cast.
 */
package app.chat.bubble;

import app.chat.gift.ChatInfoBinder;

import app.list.ItemClassLinker;

import app.message.ChatMessageInfo;

public final class ChatBubbleTypeResolver implements ItemClassLinker {

    @Override
    public final Class link(Object msg) {
        ChatMessageInfo message = (ChatMessageInfo) msg;
        return ChatInfoBinder.class;
    }
}
