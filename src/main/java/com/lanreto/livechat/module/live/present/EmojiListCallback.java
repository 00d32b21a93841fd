/*
 * Takes a loaded emoji list and reloads the emoji panel in the bottom bar of the presenter's view
 * with it. The view must be a VideoChatFragment, or the cast fails.
 */
package com.lanreto.livechat.module.live.present;

import com.lanreto.livechat.module.live.view.PlaybackListener;
import com.lanreto.livechat.utility.Callback;

import app.videocall.VideoChatFragment;

import java.util.List;

public final class EmojiListCallback implements Callback {

    public final LivePresentPresenter presenter;

    public EmojiListCallback(LivePresentPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object result) {
        List list = (List) result;
        PlaybackListener view = this.presenter.view;
        ((VideoChatFragment) view).binding.bottomBar.emojisView.reload(list);
    }
}
