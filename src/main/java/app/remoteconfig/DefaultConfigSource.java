/*
 * Fallback config source that answers every fetch at once, with fixed navigation and events URLs,
 * empty value and weight maps, the cacheable flag set and the source name default.
 */
package app.remoteconfig;

import com.lanreto.livechat.utility.DimensionUtils;

import app.config.ServerConfig;
import config.fetch.ConfigFetchCallback;
import source.ConfigSourceBase;
import androidx.collection.ArrayMap;

/**
 * 默认配置来源
 */
public final class DefaultConfigSource extends ConfigSourceBase {

    public final String eventsUrl;
    public final String naviUrl;

    public DefaultConfigSource() {
        super(3);
        eventsUrl = "https://e.sample-app.example/events";
        naviUrl = "https://navi.sample-app.example/navi";
    }

    @Override
    public final String getSourceName() {
        return "default";
    }

    @Override
    public final void fetchConfig(ConfigFetchCallback callback) {
        String tag = DimensionUtils.TAG;
        // The callback runs on the caller's thread before fetchConfig returns.
        callback.onSuccess(new ServerConfig(naviUrl, eventsUrl, new ArrayMap<>(), new ArrayMap<>(), true, getSourceName()));
    }
}
