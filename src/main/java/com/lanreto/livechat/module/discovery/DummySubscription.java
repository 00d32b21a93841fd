/*
 * Disposable given to the tab subscriber; disposing it adds no cleanup of its own.
 */
package com.lanreto.livechat.module.discovery;

import io.reactivex.android.MainThreadDisposable;

public final class DummySubscription extends MainThreadDisposable {
    @Override
    protected void onDispose() {
    }
}
