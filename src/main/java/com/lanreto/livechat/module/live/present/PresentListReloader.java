/*
 * Callback that reloads the gifts view in the bottom bar of the presenter's video chat fragment
 * with the list it receives.
 */
package com.lanreto.livechat.module.live.present;

import com.lanreto.livechat.utility.Callback;

import java.util.List;

import app.videocall.VideoChatFragment;

public final class PresentListReloader implements Callback {
    public final LivePresentPresenter presenter;

    public PresentListReloader(LivePresentPresenter livePresentPresenter) {
        this.presenter = livePresentPresenter;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a List, and the presenter's view must be a VideoChatFragment.
        List list = (List) obj;
        ((VideoChatFragment) this.presenter.view).binding.bottomBar.giftsView.reload(list);
    }
}
