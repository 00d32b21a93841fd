/*
 * Chooses the text bubble binder for a TranslationMessage. Type SentText selects
 * SenderTextAdapter, and every other type selects ReceiverTextAdapter.
 */
package app.chat.bubble;

import api.request.MessageType;

import app.chat.text.ReceiverTextAdapter;
import app.chat.text.SenderTextAdapter;

import app.list.ItemClassLinker;

import app.message.TranslationMessage;

public final class TextMessageTypeResolver implements ItemClassLinker {

    @Override
    public final Class link(Object msg) {
        TranslationMessage message = (TranslationMessage) msg;
        return message.type == MessageType.SentText
                ? SenderTextAdapter.class
                : ReceiverTextAdapter.class;
    }
}
