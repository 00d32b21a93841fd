/*
 * Holder that shows a given view as it is; binding an item does nothing.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.View;

public final class BlankViewHolder extends BaseViewHolder<Object> {

    public BlankViewHolder(View v) {
        super(v);
    }

    @Override
    public void bindItem(int position, Object item) {

    }
}
