/*
 * greenDAO mapping between Thread objects and the THREAD table. Properties fixes each field's
 * ordinal and column name. That ordinal is the column's position in createTable, its bind index
 * minus one in bindValues, and its cursor offset in readEntity, so all four must change together
 * when a column is added. Dates travel as epoch milliseconds, Boolean as 1 or 0, and null fields
 * as SQL NULL. After an insert, updateKeyAfterInsert copies the row id into the entity, and
 * attachEntity hands each entity the session.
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
 * DAO for table "THREAD": maps Thread rows to and from the database.
 */
public class ThreadDao extends AbstractDao<Thread, Long> {

    /**
     * The same table name is also written out literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "THREAD";

    /**
     * Properties of entity Thread.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key (fourth argument true), and it maps to _id rather
         * than an upper-case column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property CreationDate = new Property(3, java.util.Date.class, "creationDate", false, "CREATION_DATE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property LastMessageAddedDate = new Property(5, java.util.Date.class, "lastMessageAddedDate", false, "LAST_MESSAGE_ADDED_DATE");
        public final static Property Deleted = new Property(6, Boolean.class, "deleted", false, "DELETED");
        public final static Property CreatorEntityId = new Property(7, String.class, "creatorEntityId", false, "CREATOR_ENTITY_ID");
    }

    /**
     * Passed on to each attached Thread. It stays null when the DAO is built with the one-argument
     * constructor, and attached threads then get a null session.
     */
    private DaoSession daoSession;

    public ThreadDao(DaoConfig config) {
        super(config);
    }

    public ThreadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left as it is, so a changed column list here does
        // not alter tables already on disk.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the id an alias of the SQLite rowid, so binding NULL for
        // it on insert lets SQLite choose the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"THREAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityID
                "\"TYPE\" INTEGER," + // 2: type
                "\"CREATION_DATE\" INTEGER," + // 3: creationDate
                "\"NAME\" TEXT," + // 4: name
                "\"LAST_MESSAGE_ADDED_DATE\" INTEGER," + // 5: lastMessageAddedDate
                "\"DELETED\" INTEGER," + // 6: deleted
                "\"CREATOR_ENTITY_ID\" TEXT);" + // 7: creatorEntityId
                "");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"THREAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Thread entity) {
        // SQLite keeps earlier bindings on a statement until they are cleared. Clearing first
        // makes every field skipped below bind as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: ordinal 0 binds at 1, so each index is the Properties
            // ordinal plus one.
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }

        java.util.Date creationDate = entity.getCreationDate();
        if (creationDate != null) {
            // Stored as milliseconds since the epoch. readEntity rebuilds the Date from the same
            // long.
            stmt.bindLong(4, creationDate.getTime());
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        java.util.Date lastMessageAddedDate = entity.getLastMessageAddedDate();
        if (lastMessageAddedDate != null) {
            stmt.bindLong(6, lastMessageAddedDate.getTime());
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            // true becomes 1 and false becomes 0. A null leaves the column NULL, which reads back
            // as null, not false.
            stmt.bindLong(7, deleted ? 1L: 0L);
        }

        String creatorEntityId = entity.getCreatorEntityId();
        if (creatorEntityId != null) {
            stmt.bindString(8, creatorEntityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Thread entity) {
        // Same binding as the DatabaseStatement overload above, but for Android's SQLiteStatement.
        // A column added to one must be added to the other at the same index.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }

        java.util.Date creationDate = entity.getCreationDate();
        if (creationDate != null) {
            stmt.bindLong(4, creationDate.getTime());
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        java.util.Date lastMessageAddedDate = entity.getLastMessageAddedDate();
        if (lastMessageAddedDate != null) {
            stmt.bindLong(6, lastMessageAddedDate.getTime());
        }

        Boolean deleted = entity.getDeleted();
        if (deleted != null) {
            stmt.bindLong(7, deleted ? 1L: 0L);
        }

        String creatorEntityId = entity.getCreatorEntityId();
        if (creatorEntityId != null) {
            stmt.bindString(8, creatorEntityId);
        }
    }

    @Override
    protected final void attachEntity(Thread entity) {
        super.attachEntity(entity);
        // The superclass attach runs first, then the thread receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0 because id has ordinal 0. offset lets the entity's columns
        // start past position 0 of the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Thread readEntity(Cursor cursor, int offset) {
        Thread entity = new Thread();
        // Builds an empty Thread and fills it through the three-argument overload, so both read
        // paths share one column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Thread entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // The long in CREATION_DATE is read as epoch milliseconds, matching how bindValues wrote
        // it.
        entity.setCreationDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastMessageAddedDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        // Any nonzero value reads as true, so a DELETED of 2 still gives true.
        entity.setDeleted(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setCreatorEntityId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(Thread entity, long rowId) {
        // rowId is the SQLite rowid, which equals _id because _id is INTEGER PRIMARY KEY. Writing
        // it back is what gives a newly inserted thread its id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Thread entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Thread entity) {
        // A thread with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
