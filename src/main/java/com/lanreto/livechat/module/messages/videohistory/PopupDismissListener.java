/*
 * Re-enables the long-pressed row view once its delete popup closes, undoing the setEnabled(false)
 * done when the popup opened.
 */
package com.lanreto.livechat.module.messages.videohistory;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final View view;

    public PopupDismissListener(View view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        this.view.setEnabled(true);
    }
}
