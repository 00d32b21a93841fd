/*
 * Item delegate that builds loading-footer holders around a OneLoadingLayout. Its matches returns
 * false for every item, so it is never chosen through type matching; DiscoveryFragment passes it
 * to initWithFooter.
 */
package com.lanreto.livechat.module.discovery;

import android.view.ViewGroup;

import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;
import com.lanreto.livechat.ui.widgets.onerecycler.OneLoadingLayout;

public final class LoadingFactory implements ItemDelegate {
    @Override
    public final BaseViewHolder create(ViewGroup parent) {
        return new LoadingHolder(new OneLoadingLayout(parent.getContext()));
    }

    @Override
    public final boolean matches(int type, Object item) {
        return false;
    }
}
