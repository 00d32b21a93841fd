package fragment;

public enum FriendStatus {
    FRIEND, REQUEST_FRIEND, NO_FRIEND, UNDEFINED;
}
