/*
 * AbstractDao calls these hooks to map UserThreadLink objects to a three-column SQLite table.
 * bindValues fills insert and update statements, and readKey and readEntity turn cursor rows back
 * into objects. updateKeyAfterInsert and attachEntity finish an insert or load. Each column's
 * position must agree in four places: the Properties ordinal, the CREATE TABLE order, the 1-based
 * bind index and the cursor offset.
 */
package co.weldania.core.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_THREAD_LINK": maps UserThreadLink rows to and from the database.
 */
public class UserThreadLinkDao extends AbstractDao<UserThreadLink, Long> {

    public static final String TABLENAME = "USER_THREAD_LINK";

    /**
     * Properties of entity UserThreadLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property ThreadId = new Property(2, Long.class, "threadId", false, "THREAD_ID");
    }

    private DaoSession daoSession;

    public UserThreadLinkDao(DaoConfig config) {
        super(config);
    }

    public UserThreadLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can give it to entities; with the one-argument constructor it stays
        // null, and entities then get null.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "USER_THREAD_LINK"
        // (...), which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_THREAD_LINK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"THREAD_ID\" INTEGER);" + // 2: threadId
                "");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_THREAD_LINK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserThreadLink entity) {
        // The statement may be reused for many entities, and null fields are skipped below.
        // Clearing first makes a skipped field NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are the property ordinal plus one, so id (ordinal 0) binds at 1 and
            // threadId (ordinal 2) binds at 3.
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(3, threadId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserThreadLink entity) {
        // Must bind exactly as the DatabaseStatement variant above, index for index.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(3, threadId);
        }
    }

    @Override
    protected final void attachEntity(UserThreadLink entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null rather than 0 for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserThreadLink readEntity(Cursor cursor, int offset) {
        UserThreadLink entity = new UserThreadLink();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserThreadLink entity, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 3, id, userId
        // and threadId come from columns 3, 4 and 5.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setThreadId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserThreadLink entity, long rowId) {
        // When a row is inserted without an id, SQLite assigns rowId to its INTEGER PRIMARY KEY.
        // Copying it back makes the object match its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserThreadLink entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserThreadLink entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
