package com.lanreto.apprtc;

import app.signal.SignalCallback;
import callbacks.CompletionCallback;

/**
 * When run, this reports success with a null result. A null callback makes it do nothing.
 */
public final class CallbackRunnable implements Runnable {

    public final SignalCallback callback;

    public CallbackRunnable(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if(callback != null) callback.onSuccess(null);
    }
}
