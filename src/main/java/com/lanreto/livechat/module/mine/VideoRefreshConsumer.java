/*
 * Last step of a purchase update. It ignores the string it receives and calls updateEmptyView on
 * the receiver's DetailVideoFragment, which notifies the adapter and shows or hides the empty
 * view.
 */
package com.lanreto.livechat.module.mine;

import io.reactivex.functions.Consumer;

public final class VideoRefreshConsumer implements Consumer {
    public final VideoPurchaseReceiver fragment;

    public VideoRefreshConsumer(VideoPurchaseReceiver fragment) {
        this.fragment = fragment;
    }

    @Override public final void accept(Object o) {
        String s = (String) o;
        int code = VideoPurchaseReceiver.defaultCode;
        int fragmentCode = DetailVideoFragment.defaultCode;
        fragment.fragment.updateEmptyView();
    }
}
