// Stand-in for Firebase Messaging's wake-lock holder (not served here): no wake lock is taken on this host, so completing an intent only clears its wakeful mark.
package com.google.firebase.messaging;

import android.content.Intent;

public final class WakeLockHolder {
    static final String EXTRA_WAKEFUL_INTENT = "com.google.firebase.iid.WakeLockHolder.wakefulintent";

    private WakeLockHolder() {
    }

    public static synchronized void completeWakefulIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra(EXTRA_WAKEFUL_INTENT, false)) {
            // Clears the wakeful mark only; the SDK also releases its wake lock here.
            intent.putExtra(EXTRA_WAKEFUL_INTENT, false);
        }
    }
}
