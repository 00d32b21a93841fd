/*
 * Passes the launching intent to MiNotifyActionReceiver.handle with itself as context, then
 * finishes inside onCreate so no screen of its own remains.
 */
package com.lanreto.livechat.module.notify;

import android.app.Activity;
import android.os.Bundle;

import com.lanreto.livechat.module.fcm.MiNotifyActionReceiver;

/**
 * From API 31 a notification tap may not start an activity from a receiver, so the tap comes
 * here: it is handled as MiNotifyActionReceiver handles it, and this invisible step closes.
 */
public class NotifyTransActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MiNotifyActionReceiver.handle(this, getIntent());
        finish();
    }
}
