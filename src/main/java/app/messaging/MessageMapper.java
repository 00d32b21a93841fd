package app.messaging;

import app.chat.message.MessageConverter;

import app.model2.MessageDraft;

import si.g_2;

/**
 * Maps a MessageDraft to its message's view model; other inputs throw ClassCastException.
 */
public final class MessageMapper implements g_2 {
    @Override
    public final Object apply(Object obj) throws Exception {
        return MessageConverter.toViewModel(((MessageDraft) obj).message);
    }
}
