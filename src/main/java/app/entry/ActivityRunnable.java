/*
 * A Runnable posted by ViewCallbacks.onJumpOnlineUser that opens home tab 0 through the callbacks'
 * owning controller, for the stored activity.
 */
package app.entry;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final ViewCallbacks owner;
    public final Activity activity;

    public ActivityRunnable(ViewCallbacks owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        owner.owner.openHomeTab(activity, 0);
    }
}
