/*
 * Chat list entry for one contact: jid, contact type, unread count, last message, profile and
 * thread. Equality and hash use only jid and status, so entries with the same jid and type are
 * equal whatever their counts or messages.
 */
package app.contact;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.ThreadDao;

import com.lanreto.livechat.model.UserProfile;

import friendlist2.OnlineUser;

import api.request.ChatItem;

import chat.status.OnlineStatusTarget;


public class ChatContact implements OnlineStatusTarget, OnlineUser {

    public String jid = null;
    public ContactType status = ContactType.Normal;
    public int unreadCount = 0;
    public ChatItem lastMessage = null;
    public UserProfile profile = null;
    public co.weldania.core.dao.Thread thread = null;
    /**
     * -1 means no stored thread id, so getThread cannot load one.
     */
    public long threadId = -1;
    public int onlineStatus = -1;

    @Override public String getJid() {
        return jid;
    }

    /**
     * Writes sortIndex, leaving onlineStatus unchanged.
     */
    @Override public void setOnlineStatus2(int onlineStatus) {
        sortIndex = onlineStatus;
    }

    public int sortIndex = -1;

    // Returns from DB
    public co.weldania.core.dao.Thread getThread() {
        if (thread == null && threadId != -1) {
            thread = DaoCore.fetchEntityWithProperty(co.weldania.core.dao.Thread.class, ThreadDao.Properties.Id, threadId);
        }
        return thread;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatContact that = (ChatContact) o;

        if (jid != null ? !jid.equals(that.jid) : that.jid != null) return false;
        return status == that.status;

    }

    @Override public int hashCode() {
        int result = jid != null ? jid.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override public void setOnlineStatus(int status) {
        this.onlineStatus = status;
    }
}
