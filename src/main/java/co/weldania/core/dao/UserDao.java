/*
 * greenDAO mapping between User objects and the USER table, the counterpart of ThreadDao for six
 * columns. Each Properties ordinal is the column's place in createTable, its bind index minus one
 * and its cursor offset in readEntity. The METADATA JSON text is stored and read unchanged;
 * parsing happens only in User. Dates are stored as epoch milliseconds. After an insert, the
 * SQLite row id becomes the user's id.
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
 * DAO for table "USER": maps User rows to and from the database.
 */
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property AuthenticationType = new Property(2, Integer.class, "authenticationType", false, "AUTHENTICATION_TYPE");
        public final static Property LastOnline = new Property(3, java.util.Date.class, "lastOnline", false, "LAST_ONLINE");
        public final static Property LastUpdated = new Property(4, java.util.Date.class, "lastUpdated", false, "LAST_UPDATED");
        /**
         * User values such as name and contactType all live inside this one text, so selecting
         * users by them means matching the whole text or scanning in Java, as User.getContacts
         * does.
         */
        public final static Property Metadata = new Property(5, String.class, "metadata", false, "METADATA");
    }

    /**
     * Passed to each attached User. It stays null with the one-argument constructor.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS leaves an existing table unchanged, so columns added to this statement are
        // not added to a table already on disk.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert with NULL bound for it
        // gets a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityID
                "\"AUTHENTICATION_TYPE\" INTEGER," + // 2: authenticationType
                "\"LAST_ONLINE\" INTEGER," + // 3: lastOnline
                "\"LAST_UPDATED\" INTEGER," + // 4: lastUpdated
                "\"METADATA\" TEXT);" + // 5: metadata
                "");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first makes each null field below bind as NULL rather than keep a value from
        // the previous bind.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the Properties ordinal.
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        Integer authenticationType = entity.getAuthenticationType();
        if (authenticationType != null) {
            stmt.bindLong(3, authenticationType);
        }

        java.util.Date lastOnline = entity.getLastOnline();
        if (lastOnline != null) {
            // Dates are stored as epoch milliseconds; readEntity turns the long back into a Date.
            stmt.bindLong(4, lastOnline.getTime());
        }

        java.util.Date lastUpdated = entity.getLastUpdated();
        if (lastUpdated != null) {
            stmt.bindLong(5, lastUpdated.getTime());
        }

        String metadata = entity.getMetadata();
        if (metadata != null) {
            // The text is bound exactly as User last serialized it; it is not checked here.
            stmt.bindString(6, metadata);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement. Both must bind
        // the same columns at the same indices.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        Integer authenticationType = entity.getAuthenticationType();
        if (authenticationType != null) {
            stmt.bindLong(3, authenticationType);
        }

        java.util.Date lastOnline = entity.getLastOnline();
        if (lastOnline != null) {
            stmt.bindLong(4, lastOnline.getTime());
        }

        java.util.Date lastUpdated = entity.getLastUpdated();
        if (lastUpdated != null) {
            stmt.bindLong(5, lastUpdated.getTime());
        }

        String metadata = entity.getMetadata();
        if (metadata != null) {
            stmt.bindString(6, metadata);
        }
    }

    @Override
    protected final void attachEntity(User entity) {
        super.attachEntity(entity);
        // After the superclass attach, the user is handed this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Reads each column at offset plus its ordinal, matching the bind order. A NULL column
        // gives a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthenticationType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLastOnline(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setLastUpdated(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        // NULL metadata gives a null string, which User.meta() reads as an empty object.
        entity.setMetadata(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Copies the SQLite row id, which equals _id here, into the new user. This also changes
        // User.hashCode, which depends on id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            // A null entity yields a null key rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
