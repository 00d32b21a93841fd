/*
 * Fetches config through Firebase Remote Config. Each fetch applies settings of a 5 second timeout
 * and a 2 hour minimum fetch interval, then fetches and activates. A cancelled task reports an
 * error through ResultForwarder. Completion goes to a CompletionListener that is given this source
 * and the callback.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

import config.fetch.ConfigFetchCallback;
import source.ConfigSourceBase;
import app.dispatch.CompletionListener;

/**
 * 使用 Firebase Remote Config 的配置来源
 */
public final class FirebaseConfigSource extends ConfigSourceBase {

    public FirebaseConfigSource() {
        super(3);
    }

    @Override
    public final String getSourceName() {
        return "firebase";
    }

    @Override
    public final void fetchConfig(ConfigFetchCallback callback) {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setFetchTimeoutInSeconds(5L);
        // Within 2 hours of the last successful fetch, fetchAndActivate uses cached values instead
        // of the network.
        builder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(2L));
        firebaseRemoteConfig.setConfigSettingsAsync(builder.build());
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCanceledListener(new ResultForwarder(callback))
                .addOnCompleteListener(new CompletionListener(5, this, callback));
    }
}
