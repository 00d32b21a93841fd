/*
 * Unregisters a pager-adapter observer when the view it listens on is detached from its window,
 * pairing with the registration in HeadViewMessage.setTabView. Re-attaching does nothing, so the
 * observer stays unregistered.
 */
package com.lanreto.livechat.ui.widgets;

import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

public final class HeadViewMessageDetachListener implements View.OnAttachStateChangeListener {
    public final PagerAdapter pager;
    public final DataSetObserver observer;

    public HeadViewMessageDetachListener(PagerAdapter pager, HeadViewMessageAdapterObserver observer) {
        this.pager = pager;
        this.observer = observer;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        try {
            // Errors from the adapter's observable are ignored, for example when the observer was
            // never registered or was already removed.
            this.pager.unregisterDataSetObserver(observer);
        } catch (IllegalArgumentException | IllegalStateException ignored) {
        }
    }
}
