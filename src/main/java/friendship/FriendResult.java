package friendship;

/**
 * The outcome of a friend request that the server answered.
 */
public enum FriendResult {
    /** The two users are friends now. */
    FRIEND,
    /** The request needs coins the user does not have. */
    FRIEND_COINS_FAIL
}
