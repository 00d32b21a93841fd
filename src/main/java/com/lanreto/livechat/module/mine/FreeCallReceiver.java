/*
 * Broadcast receiver that tells its DetailFragment to redraw the video price on every broadcast it
 * gets; the intent's content is never read.
 */
package com.lanreto.livechat.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On ACTION_FREE_CALL_CHANGED the detail page shows the video price again.
 */
public final class FreeCallReceiver extends BroadcastReceiver {
    public final DetailFragment fragment;

    public FreeCallReceiver(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.showVideoPrice();
    }
}
