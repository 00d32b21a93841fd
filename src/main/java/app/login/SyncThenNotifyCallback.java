/*
 * Chains a logout after a successful step. On success it calls logout2 with the stored lifecycle
 * binding and a NotifyCallback, which reports success either way. On error it forwards the error
 * and skips the logout.
 */
package app.login;

import app.remote.RequestHelper;
import app.remote.ResultCallback;
import com.trello.rxlifecycle3.LifecycleTransformer;

public final class SyncThenNotifyCallback implements ResultCallback<Void> {
    public final LifecycleTransformer connection;
    public final ResultCallback callback;


    public SyncThenNotifyCallback(LifecycleTransformer connection, ResultCallback callback) {
        this.connection = connection;
        this.callback = callback;
    }

    @Override
    public final void onError(String error) {
        callback.onError(error);
    }

    @Override
    public final void onSuccess(Void v) {
        NotifyCallback callback=new NotifyCallback(this);
        RequestHelper.logout2(connection, callback);
    }
}
