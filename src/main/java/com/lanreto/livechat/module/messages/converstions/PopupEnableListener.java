/*
 * Dismiss listener that re-enables the view it was given once the popup closes, so that view
 * responds to input again.
 */
package com.lanreto.livechat.module.messages.converstions;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupEnableListener implements PopupWindow.OnDismissListener {
    public final View view;

    public PopupEnableListener(View view) {
        this.view = view;
    }

    @Override
    public final void onDismiss() {
        view.setEnabled(true);
    }
}
