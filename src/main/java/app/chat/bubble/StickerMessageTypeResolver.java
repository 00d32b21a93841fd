/*
 * Chooses the sticker bubble binder for a MediaMessage. Type SentSticker selects
 * SendStickerBinder, and any other type selects ReceiveStickerBinder.
 */
package app.chat.bubble;

import api.request.MessageType;

import app.chat.sticker.ReceiveStickerBinder;
import app.chat.sticker.SendStickerBinder;

import app.list.ItemClassLinker;

import app.message.MediaMessage;

public final class StickerMessageTypeResolver implements ItemClassLinker {

    @Override
    public final Class link(Object msg) {
        MediaMessage message = (MediaMessage) msg;
        return message.type == MessageType.SentSticker
                ? SendStickerBinder.class
                : ReceiveStickerBinder.class;
    }
}
