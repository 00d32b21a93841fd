/*
 * Wraps a SignalCallback and passes each success result or failure exception straight through to
 * it; when the wrapped callback is null, both outcomes are dropped without raising an error.
 */
package com.lanreto.apprtc;

import app.signal.SignalCallback;

public final class ForwardingCallback implements SignalCallback<Void> {

  public ForwardingCallback(SignalCallback<Void> callback) {
    this.callback = callback;
  }

  @Override
  public final void onSuccess(Void result) {
    SignalCallback callback = this.callback;

    if (null != callback) {
      callback.onSuccess(result);
    }
  }

  @Override
  public final void onFailure(Exception e) {
    SignalCallback callback = this.callback;

    if (null != callback) {
      callback.onFailure(e);
    }
  }

  public final SignalCallback callback;
}
