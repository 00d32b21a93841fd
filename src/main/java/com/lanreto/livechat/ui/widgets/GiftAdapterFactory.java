/*
 * Item delegate that accepts every item and builds a GiftViewHolder for it, returning that
 * holder's holder field to the adapter.
 */
package com.lanreto.livechat.ui.widgets;

import android.view.ViewGroup;

import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.ui.widgets.onerecycler.ItemDelegate;

public final class GiftAdapterFactory implements ItemDelegate {


    @Override
    public final BaseViewHolder create(ViewGroup parent) {
        return new GiftViewHolder(parent).holder;
    }

    @Override
    public final boolean matches(int position, Object item) {
        return true;
    }
}
