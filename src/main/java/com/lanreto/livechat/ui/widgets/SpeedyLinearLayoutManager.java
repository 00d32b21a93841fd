/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a fixed,
 * faster per-pixel speed. The one-argument constructor gives a vertical layout that is not
 * reversed.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list layout whose smooth scrolls run faster than the default ones.
 */
public class SpeedyLinearLayoutManager extends LinearLayoutManager {
    /** Milliseconds a smooth scroll takes for one inch (the default scroller takes 25). */
    public static final float MILLISECONDS_PER_INCH = 5f;

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi, 5 / 480 is about 0.0104, so 1000 pixels take
                // about 10 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // The target must be set before startSmoothScroll, which runs the scroller toward it.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
