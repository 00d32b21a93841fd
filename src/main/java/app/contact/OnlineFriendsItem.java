package app.contact;

/**
 * The row of online friends at the top of the conversation list; it always sorts first.
 */
public final class OnlineFriendsItem {
}
