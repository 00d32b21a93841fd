/*
 * A single-method interface, so a lambda can serve as this listener.
 */
package account;

/**
 * Told by SessionManager when the user's gender changes in a new user info.
 */
public interface StatusListener {
    void onStatusChange();
}
