/*
 * Wraps the chat DAO lookups. fetchUser and fetchThread query by entity ID and return null when
 * the ID or the DAO session is missing. fetchEntity builds on fetchUser to create a user on
 * demand, and the find methods simply delegate. The DAO session must be set up before any lookup
 * can return data.
 */
package storage;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.ThreadDao;
import co.weldania.core.dao.User;
import co.weldania.core.dao.UserDao;

/**
 * Looks users and threads up in the chat database by their entity ID (the bare JID).
 */
public final class EntityStore {

    private EntityStore() {
    }

    /** The stored user, or null. */
    public static User fetchUser(String entityID) {
        if (entityID == null || DaoCore.daoSession == null) {
            return null;
        }
        return DaoCore.fetchEntityWithProperty(User.class, UserDao.Properties.EntityID, entityID);
    }

    public static User findUser(String entityID) {
        return fetchUser(entityID);
    }

    /** The stored user, made and stored first when there is none. */
    public static synchronized User fetchEntity(String entityID) {
        // Synchronized so that two callers asking for the same unseen ID cannot both miss the
        // lookup and each create a user; this only holds among callers of this method.
        User user = fetchUser(entityID);
        if (user == null && entityID != null && DaoCore.daoSession != null) {
            user = new User();
            user.setEntityID(entityID);
            DaoCore.createEntity(user);
        }
        return user;
    }

    public static User findEntity(String entityID) {
        return fetchEntity(entityID);
    }

    public static User findUserEntity(String entityID) {
        return fetchEntity(entityID);
    }

    /** The stored thread, or null. */
    public static Thread fetchThread(String entityID) {
        if (entityID == null || DaoCore.daoSession == null) {
            return null;
        }
        return DaoCore.fetchEntityWithProperty(Thread.class, ThreadDao.Properties.EntityID, entityID);
    }

    public static Thread findThread(String entityID) {
        return fetchThread(entityID);
    }
}
