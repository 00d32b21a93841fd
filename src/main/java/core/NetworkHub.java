/*
 * An eagerly created singleton whose adapter field is null until something assigns it, and which
 * can be replaced at any time.
 */
package core;

/**
 * Holds the network adapter that the chat front (AuthManager) hands its calls to.
 */
public final class NetworkHub {
    public static final NetworkHub instance = new NetworkHub();

    public NetworkAdapter adapter;

    private NetworkHub() {
    }
}
