/*
 * Only passes its three constructors to AppCompatImageView; all image handling is inherited
 * unchanged.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows layered drawables.
 */
public class MultiLayerImageView extends AppCompatImageView {

    public MultiLayerImageView(Context context) {
        super(context);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLayerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
