package app.remoteconfig;

import com.facebook.w_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import config.fetch.ConfigFetchCallback;
import source.ConfigSourceBase;
import continuations.ConfigTaskStep;
import app.dispatch.CompletionListener;
import executors.ImmediateExecutor;
import fetchtask.FetchContinuation;
import firebaseconfig.FirebaseRemoteConfig;
import firebaseconfig.FirebaseRemoteConfigSettings;
import firebaseconfig.RemoteConfigFetchCall;
import firebaseconfig.RemoteConfigRegistrar;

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
        // Reads the default remote config instance from the registrar component of the default
        // app.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseApp.c().b(RemoteConfigRegistrar.class).getDefault();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Fetches time out after 5 seconds and are throttled to one per two hours (7200 seconds).
        builder.fetchTimeoutSeconds = 5L;
        long toSeconds = TimeUnit.HOURS.toSeconds(2L);
        // toSeconds of a positive constant is never negative, so this check cannot throw here.
        if (toSeconds < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + toSeconds + " is an invalid argument");
        }
        builder.minimumFetchIntervalSeconds = toSeconds;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder);
        RemoteConfigFetchCall fetchCall = new RemoteConfigFetchCall(firebaseRemoteConfig, configSettings);
        Executor executor = firebaseRemoteConfig.executor;
        // Applies the settings on the config executor. The fetch below does not wait for this
        // call.
        Tasks.call(executor, fetchCall);

        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = firebaseRemoteConfig.fetchHandler;
        com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.h;
        long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.j;
        // The stored minimum interval takes precedence, falling back to the handler default.
        long interval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copies the handler headers so adding the fetch-type header leaves the shared map
        // unchanged.
        HashMap headers = new HashMap<>(fetchHandler.i);
        headers.put("X-Firebase-RC-Fetch-Type", com.google.firebase.remoteconfig.internal.b_2.b_3.BASE.a() + "/1");
        Task task = fetchHandler.f.b();
        FetchContinuation continuation = new FetchContinuation(fetchHandler, interval, headers);
        // The chain runs fetch, then activate. Cancellation goes to ResultForwarder, and every
        // completion goes to CompletionListener.
        task.continueWithTask(fetchHandler.c, continuation)
                .onSuccessTask(ImmediateExecutor.INSTANCE, new w_2(8))
                .onSuccessTask(executor, new ConfigTaskStep(firebaseRemoteConfig, 6))
                .addOnCanceledListener(new ResultForwarder(callback))
                .addOnCompleteListener(new CompletionListener(5, this, callback));
    }
}
