/*
 * Wraps a OneLoadingLayout as a footer row; binding leaves the view unchanged.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

public final class LoadingViewHolder extends BaseViewHolder<Object> {
    public LoadingViewHolder(OneLoadingLayout view) {
        super(view);
    }

    @Override
    public void bindItem(int i, Object item) {

    }
}
