/*
 * Four friendship states between the user and another user, including UNKNOWN.
 */
package fragment;

public enum FriendStatus {
    FRIEND, RECEIVE_FRIEND_REQUEST, NON_FRIEND, UNKNOWN;
}
