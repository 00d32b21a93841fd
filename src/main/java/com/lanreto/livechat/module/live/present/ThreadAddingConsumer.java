/*
 * On receiving a thread, registers the presenter as a listener with the session holder's ad helper
 * and makes the presenter's chat thread holder the current thread session. The thread value is not
 * used after the cast.
 */
package com.lanreto.livechat.module.live.present;

import co.weldania.core.dao.Thread;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import app.chat.message.TranslateSessionHolder;

public final class ThreadAddingConsumer implements Consumer {
    public final LivePresentPresenter presenter;

    public ThreadAddingConsumer(LivePresentPresenter livePresentPresenter) {
        this.presenter = livePresentPresenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Thread thread = (Thread) obj;
        ArrayList arrayList = TranslateSessionHolder.getInstance().getAdHelper().listeners;
        LivePresentPresenter livePresentPresenter = this.presenter;
        // The listener list is not checked first, so each call adds the presenter one more time.
        arrayList.add(livePresentPresenter);
        TranslateSessionHolder.getInstance().currentThreadSession = livePresentPresenter.chatThreadHolder;
    }
}
