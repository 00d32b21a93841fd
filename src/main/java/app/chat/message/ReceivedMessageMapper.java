/*
 * Produces a ChatItem from a received MessageDraft by converting the draft's message with
 * MessageConverter.toViewModel.
 */
package app.chat.message;

import app.model2.MessageDraft;

import api.request.ChatItem;
import io.reactivex.functions.Function;

public final class ReceivedMessageMapper implements Function<MessageDraft, ChatItem> {

    @Override final public ChatItem apply(MessageDraft messageDraft) throws Exception {
        return MessageConverter.toViewModel(messageDraft.message);
    }
}
