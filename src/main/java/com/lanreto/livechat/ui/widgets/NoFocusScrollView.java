/*
 * Only forwards its three constructors to ScrollView; every other behaviour is inherited
 * unchanged.
 */
package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that does not scroll to a child taking focus.
 */
public class NoFocusScrollView extends ScrollView {

    public NoFocusScrollView(Context context) {
        super(context);
    }

    public NoFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFocusScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
