/*
 * Handler that owns the trumpet message queue. Each message it handles puts the current head on
 * the view, if the view is still reachable. TrumpetQueueView polls the head itself when it has
 * finished with it and then sends the next message.
 */
package com.lanreto.livechat.module.notify;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.model2.MessageData;

public final class GiftQueueHandler extends Handler {
    public final WeakReference<TrumpetQueueView> viewRef;
    public final LinkedList gifts;

    public GiftQueueHandler(TrumpetQueueView view) {
        this.viewRef = new WeakReference<>(view);
        this.gifts = new LinkedList<MessageData>();
    }

    @Override
    public final void handleMessage(Message msg) {
        TrumpetQueueView view = this.viewRef.get();
        if (view != null) {
            // peek, not poll: the item stays at the head while it is shown and is removed only
            // when its animation ends or its icon cannot be shown.
            MessageData gift = (MessageData) this.gifts.peek();
            if (gift != null) {
                view.setGift(gift);
            }
        }
    }
}
