/*
 * Converts message drafts to chat items and also serves MessageBus as an error handler whose
 * accept does nothing with the throwable.
 */
package app.chat.message;

import app.model2.MessageDraft;

import api.request.ChatItem;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MessageResultMapper implements Consumer<Throwable>, Function<MessageDraft, ChatItem> {

    @Override public void accept(Throwable throwable) throws Exception {
    }

    @Override public ChatItem apply(MessageDraft messageDraft) throws Exception {
        return MessageConverter.toViewModel(messageDraft.message);
    }
}
