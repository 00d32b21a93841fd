package app.chat.message;

import app.model2.MessageDraft;

import api.request.ChatItem;

/**
 * Maps an edited draft to its chat view model.
 */
public final class EditedMessageMapper implements si.g_2<MessageDraft, ChatItem> {

    @Override final public ChatItem apply(MessageDraft messageDraft) throws Exception {
        return MessageConverter.toViewModel(messageDraft.message);
    }

}
