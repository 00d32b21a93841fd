/*
 * Used by sendTextMessage to convert each MessageDraft's message into a ChatItem with
 * MessageConverter.toViewModel.
 */
package app.chat.message;

import app.model2.MessageDraft;

import api.request.ChatItem;
import io.reactivex.functions.Function;

public final class TextMessageMapper implements Function<MessageDraft, ChatItem> {

    @Override public ChatItem apply(MessageDraft messageDraft) throws Exception {
        return MessageConverter.toViewModel(messageDraft.message);
    }
}
