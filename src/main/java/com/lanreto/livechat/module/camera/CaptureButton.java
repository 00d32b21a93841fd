package com.lanreto.livechat.module.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera capture button.
 */
public class CaptureButton extends View {

    public CaptureButton(Context context) {
        super(context);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
