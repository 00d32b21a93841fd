/*
 * A plain FrameLayout for one face filter choice. Its three constructors pass straight through, so
 * it can be built in code or inflated from XML with attributes or a default style.
 */
package com.lanreto.livechat.module.faceu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One face filter choice.
 */
public class FaceFilterItemView extends FrameLayout {

    public FaceFilterItemView(Context context) {
        super(context);
    }

    public FaceFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FaceFilterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
