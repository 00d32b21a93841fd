package friendlist2;

/**
 * A list row whose user's online score is filled in from the account info that the server
 * returns for its jid.
 */
public interface OnlineUser {
    String getJid();

    void setOnlineStatus2(int onlineStatus);
}
