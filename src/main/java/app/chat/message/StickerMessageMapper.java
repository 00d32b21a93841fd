package app.chat.message;

import app.model2.MessageDraft;

import api.request.ChatItem;

/**
 * Maps a sticker draft to its chat view model.
 */
public final class StickerMessageMapper implements si.g_2<MessageDraft, ChatItem> {

    @Override public ChatItem apply(MessageDraft messageDraft) throws Exception {
        return MessageConverter.toViewModel(messageDraft.message);
    }
}
