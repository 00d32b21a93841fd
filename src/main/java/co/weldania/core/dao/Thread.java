/*
 * Chat thread entity with query helpers for its members and messages. Membership lives in
 * UserThreadLink rows keyed by this thread's id, and messages carry the same id in THREAD_ID.
 * Every query method therefore returns an empty or null result until the thread has an id. Writes
 * go through update(), which picks DaoCore.createEntity or DaoCore.updateEntity by whether id is
 * set. addUser and addMessage call update() after their own write, so the thread row reflects the
 * change.
 */
package co.weldania.core.dao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * A conversation: its members are linked through USER_THREAD_LINK, its messages point at it by
 * THREAD_ID.
 */
public class Thread {

    /**
     * Primary key mapped to the _id column. It is null until the thread is first stored, and every
     * member and message query filters on it.
     */
    private Long id;
    private String entityID;
    private Integer type;
    private java.util.Date creationDate;
    private String name;
    private java.util.Date lastMessageAddedDate;
    private Boolean deleted;
    private String creatorEntityId;

    /**
     * Set by ThreadDao.attachEntity when the entity passes through that DAO. It is not one of the
     * mapped columns.
     */
    private transient DaoSession daoSession;

    public Thread() {
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

        public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public java.util.Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(java.util.Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Date getLastMessageAddedDate() {
        return lastMessageAddedDate;
    }

    public void setLastMessageAddedDate(java.util.Date lastMessageAddedDate) {
        this.lastMessageAddedDate = lastMessageAddedDate;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public String getCreatorEntityId() {
        return creatorEntityId;
    }

    public void setCreatorEntityId(String creatorEntityId) {
        this.creatorEntityId = creatorEntityId;
    }

    public List<User> getUsers() {
        List<User> users = new ArrayList<>();
        if (id == null) {
            return users;
        }
        // One query loads the links, then one lookup per link loads its user. Links whose user row
        // is gone are skipped rather than added as null.
        for (UserThreadLink link : DaoCore.fetchEntitiesWithProperty(UserThreadLink.class, UserThreadLinkDao.Properties.ThreadId, id)) {
            User user = DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.Id, link.getUserId());
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    public boolean hasUser(User user) {
        if (user == null || user.getId() == null || id == null) {
            return false;
        }
        // Counts the matching link rows instead of loading them. Any count above zero means
        // membership, including when there are duplicate links.
        QueryBuilder<UserThreadLink> qb = DaoCore.daoSession.queryBuilder(UserThreadLink.class);
        qb.where(UserThreadLinkDao.Properties.ThreadId.eq(id), UserThreadLinkDao.Properties.UserId.eq(user.getId()));
        return qb.count() > 0;
    }

    /**
     * Links the user to the thread and stores the thread as it stands: the callers make a thread,
     * insert it and then set its entity ID, so it is found by that ID from here on (an incoming
     * message's thread before the sender's vCard has come).
     */
    public void addUser(User user) {
        if (user != null) {
            DaoCore.connectUserAndThread(user, this);
            update();
        }
    }

    public void addUsers(User... users) {
        addUsers(Arrays.asList(users));
    }

    public void addUsers(List<User> users) {
        // Each user triggers its own link and its own thread update, so n users mean n thread
        // writes.
        for (User user : users) {
            addUser(user);
        }
    }

    public void removeUser(User user) {
        DaoCore.breakUserAndThread(user, this);
    }

    /** The thread's messages, oldest first. */
    public List<Message> getMessages() {
        if (id == null) {
            return new ArrayList<>();
        }
        QueryBuilder<Message> qb = DaoCore.daoSession.queryBuilder(Message.class);
        qb.where(MessageDao.Properties.ThreadId.eq(id)).orderAsc(MessageDao.Properties.Date);
        return qb.list();
    }

    /** The thread's newest message, or null when it has none. */
    public Message getLastMessage() {
        if (id == null) {
            return null;
        }
        QueryBuilder<Message> qb = DaoCore.daoSession.queryBuilder(Message.class);
        // Sorting by Id after Date breaks ties: of two messages with the same date, the one with
        // the higher id is returned.
        qb.where(MessageDao.Properties.ThreadId.eq(id)).orderDesc(MessageDao.Properties.Date, MessageDao.Properties.Id).limit(1);
        List<Message> newest = qb.list();
        return newest.isEmpty() ? null : newest.get(0);
    }

    /**
     * Stores the message in this thread and moves the thread's last-message date to it.
     */
    public void addMessage(Message message) {
        // Taking id here means the thread should already be stored. On an unsaved thread the
        // message is saved with a null thread id, and none of this thread's queries will find it.
        message.setThreadId(id);
        // A message without an id is created. One with an id is rewritten, which also moves it
        // into this thread.
        if (message.getId() == null) {
            DaoCore.createEntity(message);
        } else {
            DaoCore.updateEntity(message);
        }
        // Falls back to the current time when the message has no date, so the thread is still
        // dated as having just received a message.
        lastMessageAddedDate = message.getDate() != null ? message.getDate().toDate() : new Date();
        update();
    }

    public boolean containsMessageWithID(String messageEntityID) {
        if (messageEntityID == null || id == null) {
            return false;
        }
        QueryBuilder<Message> qb = DaoCore.daoSession.queryBuilder(Message.class);
        qb.where(MessageDao.Properties.ThreadId.eq(id), MessageDao.Properties.EntityID.eq(messageEntityID));
        return qb.count() > 0;
    }

    public int getUnreadMessagesCount() {
        if (id == null) {
            return 0;
        }
        QueryBuilder<Message> qb = DaoCore.daoSession.queryBuilder(Message.class);
        // A null IsRead counts as unread, so messages stored without the flag add to the count.
        // For example, flags true, false and null give 2.
        qb.where(MessageDao.Properties.ThreadId.eq(id), qb.or(MessageDao.Properties.IsRead.isNull(), MessageDao.Properties.IsRead.eq(false)));
        return (int) qb.count();
    }

    public void markRead() {
        DaoCore.markThreadAsRead(this);
    }

    public void update() {
        // The only test is the null id. A thread given an id by hand before being stored is
        // therefore routed to updateEntity, not createEntity.
        if (id == null) {
            DaoCore.createEntity(this);
        } else {
            DaoCore.updateEntity(this);
        }
    }
}
