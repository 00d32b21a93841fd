/*
 * Forwards a pager adapter's change notifications to a HeadViewMessage. On each change it posts a
 * DispatchRunnable, carrying itself and the title list, to the message view's tab layout.
 * View.post runs that runnable later on the UI thread.
 */
package com.lanreto.livechat.ui.widgets;

import android.database.DataSetObserver;

import java.util.List;

import tasks.DispatchRunnable;

public final class HeadViewMessageAdapterObserver extends DataSetObserver {
    public final HeadViewMessage headViewMessage;
    public final List items;

    public HeadViewMessageAdapterObserver(com.lanreto.livechat.ui.widgets.HeadViewMessage headViewMessage, List items) {
        super();
        this.headViewMessage = headViewMessage;
        this.items = items;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.headViewMessage.mBinding.tabLayout.post(new DispatchRunnable(7, this, items));
    }
}
