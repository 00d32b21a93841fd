package events;

/**
 * The kinds of event on the chat connection's event stream: connection changes, and the messages,
 * threads and notices the server delivers.
 */
public enum ConnectionState {
    Connected,
    Authenticated,
    Disconnected,
    Reconnecting,
    ConnectConflict,
    ReconnectNotAuthorized,
    MessageAdded,
    DiscardMessage,
    PrivateThreadAdded,
    ThreadDetailsUpdated,
    CommonAction,
    AnchorStatusNotify,
    RankingNotify,
    MatchResult,
    PopManagerMessageDialog,
    ReCharge,
    Trumpet
}
