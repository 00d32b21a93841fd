package friendlist2;

/**
 * A listed user whose online score is refreshed from the account infos fetched for its jid.
 */
public interface OnlineUser {

    String getJid();

    void setOnlineStatus2(int status);
}
