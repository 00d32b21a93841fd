/*
 * A callback that saves a fetched ServerConfig. On success it turns the object into JSON with Gson
 * and stores it in ConfigurationStore; errors are ignored.
 */
package app.remoteconfig2;

import config.ConfigCallback;

import com.google.gson.Gson;

import app.config.ServerConfig;
import app.config2.ConfigurationStore;

public final class ServerConfigLoader implements ConfigCallback {
    public final ServerConfigManager loader;

    public ServerConfigLoader(ServerConfigManager serverConfigManager) {
        loader = serverConfigManager;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Any result that is not a ServerConfig throws ClassCastException here.
        ServerConfig serverConfig = (ServerConfig) obj;
        ConfigurationStore configurationStore = ConfigurationStore.getInstance();
        // Same key loadConfig reads; loader.config is not touched here, so the new value takes
        // effect only when loadConfig next runs.
        configurationStore.putString2("api_remote_config", new Gson().toJson(serverConfig));
    }

    @Override
    public final void onError(Throwable th2) {
    }
}
