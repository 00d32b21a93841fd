/*
 * Chat header variant whose back icon calls a listener supplied through setOnBackPressedListener
 * instead of finishing the activity. onClick is fully overridden, so taps on the root or report
 * get no handling here.
 */
package com.lanreto.livechat.module.chat.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ActivityViewHeader extends MessageChatHeader {
    private OnClickListener backClickListener;
    
    public ActivityViewHeader(Context context) {
        super(context);
    }

    public ActivityViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityViewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mChatHeaderBinding.icon.getId()) {
            backClickListener.onClick(v);
        }
    }

    /**
     * Must be called before the back icon is tapped, since onClick calls the stored listener
     * directly.
     */
    public void setOnBackPressedListener(OnClickListener listener) {
        this.backClickListener = listener;
    }
}
