/*
 * A single-method interface, so a lambda can serve as this listener.
 */
package account;

/**
 * Told by SessionManager after the session has been cleared.
 */
public interface LogoutListener {
    void onLogout();
}
