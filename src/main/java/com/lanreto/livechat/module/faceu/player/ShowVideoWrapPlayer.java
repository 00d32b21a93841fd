package com.lanreto.livechat.module.faceu.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame hosting a looping show video.
 */
public class ShowVideoWrapPlayer extends FrameLayout {

    public ShowVideoWrapPlayer(Context context) {
        super(context);
    }

    public ShowVideoWrapPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowVideoWrapPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ends the show video for good: the hosted views are dropped and the frame is hidden.
     */
    public void finish() {
        removeAllViews();
        setVisibility(GONE);
    }
}
