/*
 * When the main info response arrives, this starts two background loads through RequestHelper.
 * Each load wraps a single seed value in Observable.just and lets a mapper do the work. One loads
 * the emoji list for an EmojiListCallback, and the other loads the prop categories for a
 * PresentListReloader.
 */
package com.lanreto.livechat.module.live.present;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.utility.Callback;

import beauty.ConfigResult;

import app.live.util.ConfigMapper;
import app.live.util.ErrorListConsumer;
import app.live.util.ListResultConsumer;
import app.live.util.PresentErrorConsumer;
import app.live.util.PresentListConsumer;
import app.live.util.PropCategoryMapper;

import io.reactivex.Observable;

import app.remote.RequestHelper;

public final class PresentInfoCallback implements Callback {
    public final LivePresentPresenter presenter;

    public PresentInfoCallback(LivePresentPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        VCProto$MainInfoResponse response = (VCProto$MainInfoResponse) result;
        LivePresentPresenter presenter = this.presenter;
        presenter.getClass();

        // Emoji branch: ConfigMapper maps the EMOJI config key, and the success and error
        // consumers are both given the same EmojiListCallback.
        EmojiListCallback callback = new EmojiListCallback(presenter);
        Observable rx = Observable.just(ConfigResult.EMOJI);
        ConfigMapper mapper = new ConfigMapper();
        RequestHelper.subscribe(
            new ObservableMap<>(rx, mapper),
            new ListResultConsumer(callback),
            new ErrorListConsumer(callback)
        );

        // Prop branch: PropCategoryMapper maps a single seed value, and the success and error
        // consumers share one PresentListReloader for the presenter.
        PresentListReloader reloader = new PresentListReloader(presenter);
        Observable rx2 = Observable.just("");
        PropCategoryMapper mapper2 = new PropCategoryMapper();
        RequestHelper.subscribe(
            new ObservableMap<>(rx2, mapper2),
            new PresentListConsumer(reloader),
            new PresentErrorConsumer(reloader)
        );
    }
}
