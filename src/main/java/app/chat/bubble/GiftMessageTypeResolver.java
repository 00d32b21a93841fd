/*
 * Chooses the gift bubble binder for a TranslatableMessage. Type SentGift selects SendGiftBinder;
 * every other type, including unknown ones, selects ReceiveGiftBinder.
 */
package app.chat.bubble;

import api.request.MessageType;

import app.chat.gift.ReceiveGiftBinder;
import app.chat.gift.SendGiftBinder;

import app.list.ItemClassLinker;

import app.message.TranslatableMessage;

public final class GiftMessageTypeResolver implements ItemClassLinker {

    @Override
    public final Class link(Object msg) {
        TranslatableMessage message = (TranslatableMessage) msg;
        return message.type == MessageType.SentGift
                ? SendGiftBinder.class
                : ReceiveGiftBinder.class;
    }
}
