/*
 * Wraps NotificationManagerCompat for the given context and reads the system's per-app
 * notification setting again on every isEnabled call, so it reflects changes the user makes later.
 */
package notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the user lets this app post notifications.
 */
public final class NotificationChecker {
    public final NotificationManagerCompat manager;

    public NotificationChecker(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public boolean isEnabled() {
        return manager.areNotificationsEnabled();
    }
}
