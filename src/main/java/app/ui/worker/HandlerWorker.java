/*
 * Runs posted Runnables in order on its own thread through a Handler created on the first post.
 */
package app.ui.worker;

import android.os.Handler;
import android.os.HandlerThread;

public final class HandlerWorker extends HandlerThread {
    public Handler handler;

    public HandlerWorker(String name) {
        super(name);
    }

    public final void post(Runnable runnable) {
        synchronized (this) {
            if (handler == null) {
                // Call start() first, because getLooper() returns null if the thread isn't alive.
                handler = new Handler(getLooper());
            }
        }
        handler.post(runnable);
    }
}
