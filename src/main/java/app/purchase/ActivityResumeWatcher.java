/*
 * Confirms a browser payment once the user comes back to the activity that opened the custom tab.
 * The watcher is registered application-wide and holds the session that owns it; the session holds
 * the activity's simple class name, the purchase extras and a back reference to this watcher. On
 * the first matching resume it sends a confirm request if the extras carry an orderId, then
 * unregisters itself.
 */
package app.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import app.eventstore.CoinStoreObserver;
import app.login.dialog.ActivityLifecycleAdapter;
import com.lanreto.livechat.MiApp;
import di.components.DispatchingCallback;

public final class ActivityResumeWatcher extends ActivityLifecycleAdapter {
	public final BrowserPaymentHandler.BrowserSession session;

    public ActivityResumeWatcher(BrowserPaymentHandler.BrowserSession session) {
        super();
        this.session = session;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    	final BrowserPaymentHandler.BrowserSession session = this.session;
        // Matching is by simple class name only, so a resume of any instance of that activity
        // class counts, while resumes of other activities are ignored and the watcher stays
        // registered.
        if (TextUtils.equals(session.activityName, activity.getClass().getSimpleName())) {
            final Bundle data = session.extras;

            if (data != null && data.containsKey("orderId")) {
            	ChannelBase.confirmOrderFlow(data,
            		new DispatchingCallback(session, 3),
            		new CoinStoreObserver(session, 4));
            }

            // Unregistration runs whether or not a confirm request was sent, so the watcher acts
            // on at most one matching resume.
            final ActivityResumeWatcher lsn = session.lifecycleWatcher;
            if (lsn != null) {
                MiApp.instance.unregisterActivityLifecycleCallbacks(lsn);
            }
        }
    }
}
