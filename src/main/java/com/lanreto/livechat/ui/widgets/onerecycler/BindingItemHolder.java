/*
 * Adapts a BindingViewHolder to the adapters' holder type: RecyclerView sees this holder, and each
 * bind is passed on to the owning binding holder.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.View;

public final class BindingItemHolder extends BaseViewHolder  {
    public final BindingViewHolder owner;

    public BindingItemHolder(BindingViewHolder owner, View view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void bindItem(int i, Object item) {
        owner.bindItem(i, item);
    }
}
