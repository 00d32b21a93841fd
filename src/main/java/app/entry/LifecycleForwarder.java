/*
 * Relays destroy, pause and resume of every activity in the application to an EntryBase, which
 * filters by activity; the other callbacks do nothing. EntryWebController registers one with the
 * application in show2, and EntryBase.release unregisters it.
 */
package app.entry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    public final EntryBase base;


    public LifecycleForwarder(EntryBase base) {
        this.base = base;
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity host) {
        base.onHostDestroyed(host);
    }

    @Override
    public final void onActivityPaused(Activity host) {
        base.onHostPaused(host);
    }

    @Override
    public final void onActivityResumed(Activity host) {
        base.onHostResumed(host);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
