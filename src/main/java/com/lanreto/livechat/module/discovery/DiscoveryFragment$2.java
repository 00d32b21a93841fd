/*
 * Calls refresh on its DiscoveryFragment when the refresh-discovery action arrives and ignores
 * every other action; DiscoveryFragment registers it locally in initData and unregisters it in
 * onDestroyView.
 */
package com.lanreto.livechat.module.discovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class DiscoveryFragment$2 extends BroadcastReceiver {

    public final DiscoveryFragment fragment;

    public DiscoveryFragment$2(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // TextUtils.equals tolerates a null action and simply returns false for it.
        if (TextUtils.equals(intent.getAction(), "com.lanreto.live.chat.ACTION_REFRESH_DISCOVERY")) {
            this.fragment.refresh();
        }
    }
}
