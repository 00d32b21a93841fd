/*
 * Click listener whose onClick does nothing, so its view absorbs taps silently.
 */
package com.lanreto.livechat.ui.widgets;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public void onClick(View view) {
        // Intentionally left blank
    }
}
