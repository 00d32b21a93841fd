// Stand-in for Firebase's HeartBeatConsumer (firebase-common, not on this build's class path): the mark of an SDK that wants heartbeats sent.
package heartbeat;

public interface HeartbeatConsumer {
}
