/*
 * Click listener whose handler does nothing. Attaching it still makes a view clickable, so taps
 * stop there.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

public final class BlockDialogNoOpListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
