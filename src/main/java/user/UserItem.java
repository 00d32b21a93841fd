/*
 * Exposes a status code and its display text for any user entry.
 */
package user;

/**
 * A user entry that carries a status: its code and the text shown for it (read by
 * app.eventstore.OnlineStatusLoader to build a StatusRequest).
 */
public interface UserItem {
    int getStatusCode();

    String getStatusText();
}
