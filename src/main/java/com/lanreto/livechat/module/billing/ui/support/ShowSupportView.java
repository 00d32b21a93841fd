/*
 * A plain frame container for the support entry on a payment result; its static timer callback
 * makes it visible, and nothing here hides it again.
 */
package com.lanreto.livechat.module.billing.ui.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The support entry shown on a payment result.
 */
public class ShowSupportView extends FrameLayout {

    public ShowSupportView(Context context) {
        super(context);
    }

    public ShowSupportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowSupportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The support entry's timer fired: the entry shows from then on. */
    public static void onShotTimeout(ShowSupportView view, Long tick) {
        // The tick value is ignored, so any emission of the timer shows the view.
        view.setVisibility(VISIBLE);
    }
}
