/*
 * RxJava function that maps a location MessageDraft to a ChatItem by converting its message with
 * MessageConverter.toViewModel.
 */
package app.chat.message;

import app.model2.MessageDraft;

import api.request.ChatItem;
import io.reactivex.functions.Function;

public final class LocationMessageMapper implements Function<MessageDraft, ChatItem> {

    @Override public final ChatItem apply(MessageDraft messageDraft) throws Exception {
        return MessageConverter.toViewModel(messageDraft.message);
    }
}
