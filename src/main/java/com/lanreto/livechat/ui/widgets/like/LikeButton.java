/*
 * A FrameLayout carrying a private liked flag that starts false; the class has no setter and no
 * click handling, so isLiked reports false.
 */
package com.lanreto.livechat.ui.widgets.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A like button.
 */
public class LikeButton extends FrameLayout {

    public LikeButton(Context context) {
        super(context);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean liked;

    public boolean isLiked() {
        return liked;
    }
}
