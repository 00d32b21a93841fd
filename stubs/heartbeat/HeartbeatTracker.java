// Stand-in for Firebase's DefaultHeartBeatController (firebase-common, not on this build's class path): keeps what the heartbeat component is built with; no heartbeat is sent from this host.
package heartbeat;

import android.content.Context;

import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

import useragent.AgentPublisher;

public final class HeartbeatTracker {
    public final Context context;
    /** The app's persistence key: heartbeats are stored per app under it. */
    public final String persistenceKey;
    public final Provider<Set<HeartbeatConsumer>> consumers;
    public final Provider<AgentPublisher> userAgentProvider;
    public final Executor backgroundExecutor;

    public HeartbeatTracker(Context context, String persistenceKey, Provider<Set<HeartbeatConsumer>> consumers,
                            Provider<AgentPublisher> userAgentProvider, Executor backgroundExecutor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.backgroundExecutor = backgroundExecutor;
    }
}
