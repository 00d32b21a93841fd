/*
 * Signal callback that forwards a successful String result to the FileLogWriter it wraps and drops
 * failures without passing them on.
 */
package app.live.util;

import app.signal.SignalCallback;

public final class StringResultWrapper implements SignalCallback<String> {
    public final SignalCallback delegate;

    public StringResultWrapper(FileLogWriter fileLogWriter) {
        this.delegate = fileLogWriter;
    }

    @Override
    public final void onSuccess(String result) {
        delegate.onSuccess(result);
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
