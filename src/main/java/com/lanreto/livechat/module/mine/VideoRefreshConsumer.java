package com.lanreto.livechat.module.mine;

import io.reactivex.functions.Consumer;

/**
 * Refreshes the video list and the empty view after a purchase update.
 */
public final class VideoRefreshConsumer implements Consumer {
    public final DetailVideoFragment$2 fragment;

    public VideoRefreshConsumer(DetailVideoFragment$2 fragment) {
        this.fragment = fragment;
    }

    @Override public final void accept(Object o) {
        String s = (String) o;
        int code = DetailVideoFragment$2.defaultCode;
        int fragmentCode = DetailVideoFragment.defaultCode;
        fragment.fragment.updateEmptyView();
    }
}
