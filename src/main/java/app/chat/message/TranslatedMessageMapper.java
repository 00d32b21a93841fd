/*
 * Mapping step that saves a chat item through MessageConverter and emits TRUE on success or FALSE
 * if saving throws, so a save error does not end the stream.
 */
package app.chat.message;

import api.request.ChatItem;

import mapping.AbstractFunction;

public final class TranslatedMessageMapper extends AbstractFunction {
    @Override
    public final Object apply(Object obj) throws Exception {
        ChatItem chatItem = (ChatItem) obj;
        Boolean bool;
        try {
            MessageConverter.saveMessage(chatItem);
            bool = Boolean.TRUE;
        } catch (Exception unused) {
            bool = Boolean.FALSE;
        }
        return bool;
    }
}
