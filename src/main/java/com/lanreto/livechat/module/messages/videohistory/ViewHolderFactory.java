/*
 * Supplies the row type for the video history list. matches accepts every type and object, so
 * every row gets a VideoHistoryViewHolder, each given the fragment as its listener.
 */
package com.lanreto.livechat.module.messages.videohistory;

import android.view.ViewGroup;

import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

public final class ViewHolderFactory implements ItemDelegate {
    public final MiMessageVideoHistoryFragment fragment;

    public ViewHolderFactory(MiMessageVideoHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean matches(int type, Object obj) {
        return true;
    }

    @Override
    public final BaseViewHolder create(ViewGroup viewGroup) {
        return new VideoHistoryViewHolder(viewGroup, fragment);
    }
}
