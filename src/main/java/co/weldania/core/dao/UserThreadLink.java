/*
 * Holds one row of the user–thread link table: a nullable row id and the two ids it joins. The DAO
 * fills in the session field whenever it attaches a loaded or inserted row.
 */
package co.weldania.core.dao;

/**
 * Links a user to a thread he takes part in.
 */
public class UserThreadLink {

    private Long id;
    private Long userId;
    private Long threadId;

    private transient DaoSession daoSession;

    public UserThreadLink() {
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public void setThreadId(Long threadId) {
        this.threadId = threadId;
    }
}
