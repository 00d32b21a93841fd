/*
 * Runnable that reports success with a null result to a signalling callback, and does nothing when
 * the callback is null.
 */
package com.lanreto.apprtc;

import app.signal.SignalCallback;

public final class CallbackRunnable implements Runnable {

    public final SignalCallback callback;

    public CallbackRunnable(SignalCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback != null) callback.onSuccess(null);
    }
}
