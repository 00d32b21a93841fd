/*
 * Object with a JID whose online status code OnlineStatusMapper sets from a status response.
 */
package chat.status;

public interface OnlineStatusTarget {

    String getJid();

    void setOnlineStatus(int status);
}
