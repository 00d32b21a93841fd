/*
 * Adds nothing to AppCompatImageView beyond its three constructors, so it draws and clips exactly
 * like its parent, and no corner rounding happens in this class.
 */
package com.lanreto.livechat.ui.widgets.drawable;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view for avatars and covers; layouts give it its corners through their backgrounds.
 */
public class RoundedImageView extends AppCompatImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
