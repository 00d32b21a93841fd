/*
 * Wraps another ResultCallback. On success it first refreshes the video history, then broadcasts a
 * refresh intent carrying the jid inside the app, and only then passes the result on. Errors go
 * straight to the wrapped callback.
 */
package app.remote;

import android.content.Intent;

import com.lanreto.livechat.MiApp;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import friends.VideoHistoryManager;

public final class ForwardingCallback implements ResultCallback {
    public final String jid;
    public final ResultCallback callback;

    public ForwardingCallback(ResultCallback listener, String jid) {
        this.jid = jid;
        this.callback = listener;
    }

    @Override
    public final void onError(String message) {
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onError(message);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // A Void reference can only be null, so the value forwarded on success is always null.
        Void value = (Void) result;
        VideoHistoryManager.getInstance().refresh();
        Intent intent = new Intent("com.lanreto.live.chat.ACTION_REFRESH_VIDEO_HISTORY");
        intent.putExtra("jid", jid);
        // LocalBroadcastManager delivers only within this process; receivers registered for the
        // action read the jid extra.
        LocalBroadcastManager.getInstance(MiApp.instance).sendBroadcast(intent);
        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(value);
        }
    }
}
