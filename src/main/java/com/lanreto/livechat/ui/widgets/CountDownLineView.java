package com.lanreto.livechat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line that shrinks as a count-down runs.
 */
public class CountDownLineView extends View {

    public CountDownLineView(Context context) {
        super(context);
    }

    public CountDownLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
