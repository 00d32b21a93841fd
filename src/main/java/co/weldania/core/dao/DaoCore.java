/*
 * Keeps one process-wide greenDAO session in static fields that every other method uses, so init
 * must run before any fetch, create, update or delete. Switching to another user's database closes
 * the old helper and replaces daoMaster and daoSession, after which entities go to the new file.
 * Writes go straight through the session; deletes also empty its identity caches, and the thread
 * helpers build on the generic fetch and write methods.
 */
package co.weldania.core.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigInteger;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Opens the chat database and creates, reads, updates and deletes its entities.
 */
public class DaoCore {

    private static final String DB_NAME = "chat-database";

    private static Context context;
    private static String dbName;
    private static DaoMaster.OpenHelper helper;
    private static SQLiteDatabase db;
    public static DaoMaster daoMaster;
    public static DaoSession daoSession;

    /**
     * Opens the default database unless one is already open.
     */
    public static void init(Context ctx) {
        context = ctx;
        // A later call with a different context only replaces the stored context; the open
        // database is kept.
        if (helper == null) {
            dbName = DB_NAME;
            openDB();
        }
    }

    /**
     * Opens the database of the given name (the local part of the user's JID), closing another one
     * that is open.
     */
    public static synchronized void init(Context ctx, String databaseName) {
        context = ctx;
        // Same name and still open: returning early keeps the current session and its cached
        // entities.
        if (helper != null && databaseName.equals(dbName)) {
            return;
        }
        if (helper != null) {
            // Closed before the reference is dropped so the previous database file is not left
            // open.
            helper.close();
            helper = null;
        }
        dbName = databaseName;
        openDB();
    }

    private static void openDB() {
        if (context == null) {
            throw new NullPointerException("Context is null, Did you initialized DaoCore?");
        }
        // DevOpenHelper creates the tables for a new file and, on a schema version change, drops
        // and recreates them.
        helper = new DaoMaster.DevOpenHelper(context, dbName, null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static String generateRandomName() {
        // 130 random bits printed in base 32, so at most 26 characters.
        return new BigInteger(130, new Random()).toString(32);
    }

    /**
     * The first entity whose entity ID is the given one, or null.
     */
    public static <T> T fetchEntityWithEntityID(Class<T> c, Object entityID) {
        Property[] properties = daoSession.getDao(c).getProperties();
        // The entity ID is the first column after the row id in every chat table.
        if (properties.length < 2 || !"ENTITY_ID".equals(properties[1].columnName)) {
            return null;
        }
        return fetchEntityWithProperty(c, properties[1], entityID);
    }

    /** The first entity whose property has the given value, or null. */
    public static <T> T fetchEntityWithProperty(Class<T> c, Property property, Object value) {
        QueryBuilder<T> qb = daoSession.queryBuilder(c);
        qb.where(property.eq(value));
        List<T> list = qb.list();
        // Rows come back in no specified order, so with several matches which one is first is up
        // to the database.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public static <T> List<T> fetchEntitiesWithProperty(Class<T> c, Property property, Object value) {
        QueryBuilder<T> qb = daoSession.queryBuilder(c);
        qb.where(property.eq(value));
        return qb.list();
    }

    public static <T> List<T> fetchEntitiesOfClass(Class<T> c) {
        return daoSession.queryBuilder(c).list();
    }

    public static <T> T createEntity(T entity) {
        if (entity == null) {
            return null;
        }
        // insertOrReplace overwrites a row with the same key, so calling this twice for one entity
        // does not add a second row.
        daoSession.insertOrReplace(entity);
        return entity;
    }

    public static <T> T updateEntity(T entity) {
        if (entity == null) {
            return null;
        }
        daoSession.update(entity);
        return entity;
    }

    public static <T> T deleteEntity(T entity) {
        if (entity == null) {
            return null;
        }
        daoSession.delete(entity);
        // Clearing every identity scope means later queries read rows from the database instead of
        // returning entities cached in the session.
        daoSession.clear();
        return entity;
    }

    /**
     * Links the user to the thread unless the link exists; true when a link was made.
     */
    public static boolean connectUserAndThread(User user, Thread thread) {
        if (!thread.hasUser(user)) {
            UserThreadLink link = new UserThreadLink();
            link.setThreadId(thread.getId());
            link.setUserId(user.getId());
            createEntity(link);
            return true;
        }
        return false;
    }

    public static boolean breakUserAndThread(User user, Thread thread) {
        QueryBuilder<UserThreadLink> qb = daoSession.queryBuilder(UserThreadLink.class);
        // Both conditions are ANDed, so only links between this exact user and thread match;
        // duplicates are all removed.
        qb.where(UserThreadLinkDao.Properties.ThreadId.eq(thread.getId()), UserThreadLinkDao.Properties.UserId.eq(user.getId()));
        List<UserThreadLink> links = qb.list();
        for (UserThreadLink link : links) {
            deleteEntity(link);
        }
        // False when no link existed.
        return !links.isEmpty();
    }

    /**
     * Marks every message of the thread as read.
     */
    public static void markThreadAsRead(Thread thread) {
        if (thread == null || thread.getId() == null) {
            return;
        }
        List<Message> messages = fetchEntitiesWithProperty(Message.class, MessageDao.Properties.ThreadId, thread.getId());
        for (Message message : messages) {
            // A null flag counts as unread; each message is written by its own update statement.
            if (message.getIsRead() == null || !message.getIsRead()) {
                message.setIsRead(true);
                updateEntity(message);
            }
        }
    }

    /**
     * A new instance of the entity class, made with its public no-argument constructor.
     */
    public static <T> T getEntityForClass(Class<T> c) {
        try {
            return c.getConstructor().newInstance();
        } catch (Exception e) {
            // Any reflective failure (no public no-argument constructor, an abstract class, a
            // constructor that throws) is printed and turns into null.
            e.printStackTrace();
            return null;
        }
    }
}
