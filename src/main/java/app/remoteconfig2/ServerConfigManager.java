/*
 * Holds the process-wide ServerConfig and a CallbackQueue of config sources. Construction first
 * loads the config from ConfigurationStore under the key api_remote_config and parses it as JSON
 * with Gson. If the stored string is null, empty or fails to parse, it falls back to a built-in
 * default. The constructor then appends the Firebase, S3 and default sources in that order.
 * getInstance creates the single instance lazily on its first call.
 */
package app.remoteconfig2;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.lanreto.livechat.utility.DimensionUtils;

import app.config.ServerConfig;
import app.config2.ConfigurationStore;

import config.fetch.CallbackQueue;

import app.remoteconfig.DefaultConfigSource;
import app.remoteconfig.FirebaseConfigSource;
import app.remoteconfig.S3ConfigSource;

public final class ServerConfigManager {
    /**
     * volatile so that other threads see the reference only after it has been fully assigned.
     */
    public static volatile ServerConfigManager instance;
    public final CallbackQueue callbackQueue = new CallbackQueue();
    /**
     * Null until the constructor calls load, and replaced on every later load call.
     */
    public ServerConfig serverConfig = null;

    public ServerConfigManager() {
        // Runs before the sources are appended, so serverConfig is already set when they are added.
        load();

        callbackQueue.append(new FirebaseConfigSource());
        callbackQueue.append(new S3ConfigSource());
        callbackQueue.append(new DefaultConfigSource());
    }

    public final void load() {
        ConfigurationStore configurationStore = ConfigurationStore.getInstance();
        String readString = configurationStore.readString("api_remote_config");

        // TextUtils.isEmpty is true for both a null and a zero-length value, so a missing key also
        // takes the default branch.
        if (TextUtils.isEmpty(readString)) {
            String tag = DimensionUtils.TAG;
            ArrayMap domainMap = new ArrayMap<>();
            ArrayMap portMap = new ArrayMap<>();
            // The built-in default has navi and events endpoint URLs, empty domain and port maps,
            // a true flag and the label "default".
            this.serverConfig = new ServerConfig("https://navi.service.example/navi", "https://e.service.example/events",
                    domainMap, portMap, true, "default");
        } else {
            // Any exception thrown by Gson, such as one caused by malformed JSON, leads to the
            // same default config as an empty store.
            try {
                this.serverConfig = new Gson().fromJson(readString, ServerConfig.class);
            } catch (Exception unused) {
                String tag = DimensionUtils.TAG;
                ArrayMap domainMap = new ArrayMap<>();
                ArrayMap portMap = new ArrayMap<>();
                this.serverConfig = new ServerConfig("https://navi.service.example/navi", "https://e.service.example/events",
                        domainMap, portMap, true, "default");
            }
        }

        String tag = DimensionUtils.TAG;
    }

    /**
     * The first call builds the instance, which reads the store through load.
     */
    public static synchronized ServerConfigManager getInstance() {
        ServerConfigManager serverConfigManager;
        synchronized (ServerConfigManager.class) {
            // The method is already synchronized on the class, so these nested checks run under
            // that lock and only one thread ever runs the constructor.
            if (instance == null) {
                synchronized (ServerConfigManager.class) {
                    if (instance == null) {
                        instance = new ServerConfigManager();
                    }
                }
            }
            serverConfigManager = instance;
        }
        return serverConfigManager;
    }
}
