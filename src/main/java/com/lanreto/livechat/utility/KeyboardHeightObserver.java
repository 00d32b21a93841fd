/*
 * Estimates the soft keyboard height from layout changes. It registers itself on the root view's
 * tree observer at construction and, on each global layout, compares the root view's height with
 * the bottom of the visible window frame. It notifies the listener when that difference changes.
 */
package com.lanreto.livechat.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardHeightObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    public int keyboardHeight;

    /**
     * Set after construction; changes seen before it is set update keyboardHeight but reach no
     * one.
     */
    public KeyboardListener listener;

    public View rootView;

    public KeyboardHeightObserver(View rootView) {
        // With a null root view, the observer never registers and never reports.
        if (rootView == null) {
            return;
        }

        this.rootView = rootView;
        ViewTreeObserver vto = rootView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        if (rootView != null) {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            int screenHeight = rootView.getHeight();
            // A 2000 px root whose visible frame ends at 1200 gives 800, reported as visible; a
            // difference of 0 or less counts as hidden.
            int heightDifference = screenHeight - (r.bottom);
            // keyboardHeight starts at 0, so nothing is reported until the difference first moves
            // away from 0, and repeated layouts at the same height are ignored.
            if (heightDifference != keyboardHeight) {
                keyboardHeight = heightDifference;

                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(heightDifference, heightDifference > 0);
                }
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(int keyboardHeight, boolean isVisible);
    }
}
