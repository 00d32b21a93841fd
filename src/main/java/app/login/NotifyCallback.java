/*
 * Second step of SyncThenNotifyCallback: whatever the logout outcome, the parent's callback gets
 * onSuccess with null, so a logout error is not reported.
 */
package app.login;

import app.remote.ResultCallback;

public final class NotifyCallback implements ResultCallback<Void> {
    public final SyncThenNotifyCallback parent;


    public NotifyCallback(SyncThenNotifyCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(String error) {
        parent.callback.onSuccess(null);
    }

    @Override
    public final void onSuccess(Void v) {
        parent.callback.onSuccess(null);
    }
}
