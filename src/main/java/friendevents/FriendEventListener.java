package friendevents;

/**
 * Told of friend requests that arrive as chat messages.
 */
public interface FriendEventListener {
    void onFriendRequest(String requesterJid, String source);
}
