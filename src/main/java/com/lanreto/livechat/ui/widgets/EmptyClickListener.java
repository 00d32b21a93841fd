/*
 * Click listener with an empty onClick; a view holding it consumes taps.
 */
package com.lanreto.livechat.ui.widgets;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {
    }

    @Override
    public void onClick(View view) {
    }
}
