/*
 * An RxJava Function that casts its input to MessageDraft and converts the wrapped message with
 * MessageConverter.toViewModel.
 */
package app.messaging;

import app.chat.message.MessageConverter;

import app.model2.MessageDraft;

import io.reactivex.functions.Function;

public final class MessageMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageConverter.toViewModel(((MessageDraft) obj).message);
    }
}
