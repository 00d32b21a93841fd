/*
 * Declares a signaling transport: callers register observers, connect with a jwt string, send
 * addressed messages and disconnect. Results arrive through SignalCallback, and server events
 * arrive through the observer.
 */
package app.signal;

public abstract interface SignalingClient {
    public abstract void addObserver(SignalingObserver observer);

    public abstract void connect(String jwt, SignalCallback<String> callback);

    public abstract void disconnect(SignalCallback<Void> callback);

    public abstract void sendMessage(
            String message, String to, SignalCallback<Void> callback);

    public interface SignalingObserver {
        void onServerDisconnected();

        void onMessage(String from, String msg);
    }
}
