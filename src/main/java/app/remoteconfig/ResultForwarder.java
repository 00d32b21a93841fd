/*
 * Passes results into a config callback. As an Rx consumer it hands each emitted ServerConfig to
 * onSuccess. As a task cancel listener it reports an IllegalStateException to onError.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCanceledListener;

import app.config.ServerConfig;
import config.fetch.ConfigFetchCallback;
import config.ConfigCallback;
import io.reactivex.functions.Consumer;

/**
 * 远程配置回调转发器
 */
public final class ResultForwarder implements OnCanceledListener, Consumer {
    public final ConfigCallback callback;

    public ResultForwarder(ConfigFetchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object config) {
        callback.onSuccess((ServerConfig) config);
    }

    @Override
    public final void onCanceled() {
        callback.onError(new IllegalStateException("task onCanceled"));
    }

}
