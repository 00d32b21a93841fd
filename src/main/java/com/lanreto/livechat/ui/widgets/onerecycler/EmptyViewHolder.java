/*
 * Holder for a fixed view whose bindItem ignores the position and item it is given.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.View;

public final class EmptyViewHolder extends BaseViewHolder<Object> {

    public EmptyViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindItem(int i, Object item) {

    }
}
