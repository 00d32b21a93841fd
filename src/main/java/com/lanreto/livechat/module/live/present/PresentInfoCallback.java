package com.lanreto.livechat.module.live.present;

import bj.t_2;
import bj.u_2;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.utility.Callback;

import beauty.ConfigResult;

import app.live.util.ConfigMapper;
import app.live.util.ErrorListConsumer;
import app.live.util.ListResultConsumer;
import app.live.util.PresentErrorConsumer;
import app.live.util.PresentListConsumer;
import app.live.util.PropCategoryMapper;

import app.network.p_2;

import app.remote.RequestHelper;

public final class PresentInfoCallback implements Callback {
    public final LivePresentPresenter presenter;

    public PresentInfoCallback(LivePresentPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * When the main info arrives, the emoji list and the prop category list load on separate
     * requests, each with its own success and error handler.
     */
    @Override
    public final void onResult(Object result) {
        VCProto$MainInfoResponse response = (VCProto$MainInfoResponse) result;
        LivePresentPresenter presenter = this.presenter;
        presenter.getClass();

        EmojiListCallback callback = new EmojiListCallback(presenter);
        t_2 rx = p_2.j(ConfigResult.EMOJI);
        ConfigMapper mapper = new ConfigMapper();
        RequestHelper.subscribe(
            new u_2<>(rx, mapper),
            new ListResultConsumer(callback),
            new ErrorListConsumer(callback)
        );

        PresentListReloader reloader = new PresentListReloader(presenter);
        t_2 rx2 = p_2.j("");
        PropCategoryMapper mapper2 = new PropCategoryMapper();
        RequestHelper.subscribe(
            new u_2<>(rx2, mapper2),
            new PresentListConsumer(reloader),
            new PresentErrorConsumer(reloader)
        );
    }
}
