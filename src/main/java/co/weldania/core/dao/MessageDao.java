/*
 * Maps Message to the twelve MESSAGE columns for greenDAO: Properties gives each column its index,
 * bindValues writes an entity's fields into an insert or update statement in that order, and
 * readEntity reads a cursor row back. The column order is shared by createTable, both bindValues
 * methods and readEntity, so a column added or moved must change all four. Dates travel as epoch
 * milliseconds and booleans as 0 or 1; the key is the SQLite row id, which an insert hands back
 * through updateKeyAfterInsert.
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
 * DAO for table "MESSAGE": maps Message rows to and from the database.
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, which is also its cursor offset in
         * readEntity and, plus one, its bind index; Id is the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        /**
         * Declared Long because the column holds epoch milliseconds; conversion to and from
         * DateTime happens in bindValues and readEntity.
         */
        public final static Property Date = new Property(2, Long.class, "date", false, "DATE");
        public final static Property IsRead = new Property(3, Boolean.class, "isRead", false, "IS_READ");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Delivered = new Property(7, Integer.class, "delivered", false, "DELIVERED");
        public final static Property CategoryID = new Property(8, Integer.class, "categoryID", false, "CATEGORY_ID");
        public final static Property SenderId = new Property(9, Long.class, "senderId", false, "SENDER_ID");
        public final static Property ThreadId = new Property(10, Long.class, "threadId", false, "THREAD_ID");
        public final static Property MetaValues = new Property(11, String.class, "metaValues", false, "META_VALUES");
    }

    /**
     * Null when built with the single-argument constructor; attachEntity then hands null to the
     * entity.
     */
    private DaoSession daoSession;

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left alone instead of making the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared INTEGER PRIMARY KEY is SQLite's row id, so an insert without an id gets the
        // next free number.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityID
                "\"DATE\" INTEGER," + // 2: date
                "\"IS_READ\" INTEGER," + // 3: isRead
                "\"TEXT\" TEXT," + // 4: text
                "\"TYPE\" INTEGER," + // 5: type
                "\"STATUS\" INTEGER," + // 6: status
                "\"DELIVERED\" INTEGER," + // 7: delivered
                "\"CATEGORY_ID\" INTEGER," + // 8: categoryID
                "\"SENDER_ID\" INTEGER," + // 9: senderId
                "\"THREAD_ID\" INTEGER," + // 10: threadId
                "\"META_VALUES\" TEXT);" + // 11: metaValues
                "");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must not keep the previous entity's value; unbound parameters are NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, one more than the Properties position; leaving id
            // unbound lets SQLite assign it.
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        org.joda.time.DateTime date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch; the time zone is not kept, and readEntity
            // rebuilds the instant in the default zone.
            stmt.bindLong(3, date.getMillis());
        }

        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // true becomes 1 and false 0.
            stmt.bindLong(4, isRead ? 1L: 0L);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        Integer delivered = entity.getDelivered();
        if (delivered != null) {
            stmt.bindLong(8, delivered);
        }

        Integer categoryID = entity.getCategoryID();
        if (categoryID != null) {
            stmt.bindLong(9, categoryID);
        }

        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(10, senderId);
        }

        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(11, threadId);
        }

        String metaValues = entity.getMetaValues();
        if (metaValues != null) {
            stmt.bindString(12, metaValues);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Same bindings as the DatabaseStatement version for the plain Android statement; the two
        // must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        org.joda.time.DateTime date = entity.getDate();
        if (date != null) {
            stmt.bindLong(3, date.getMillis());
        }

        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(4, isRead ? 1L: 0L);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        Integer delivered = entity.getDelivered();
        if (delivered != null) {
            stmt.bindLong(8, delivered);
        }

        Integer categoryID = entity.getCategoryID();
        if (categoryID != null) {
            stmt.bindLong(9, categoryID);
        }

        Long senderId = entity.getSenderId();
        if (senderId != null) {
            stmt.bindLong(10, senderId);
        }

        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(11, threadId);
        }

        String metaValues = entity.getMetaValues();
        if (metaValues != null) {
            stmt.bindString(12, metaValues);
        }
    }

    @Override
    protected final void attachEntity(Message entity) {
        super.attachEntity(entity);
        // Gives each loaded or inserted message this DAO's session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, read from offset so the row can sit within
        // a wider joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        // Reuses the in-place reader so both readEntity methods fill fields the same way.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Each column is read at offset plus its Properties position, and SQL NULL becomes a null
        // field rather than 0 or false.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Epoch milliseconds become a DateTime in the default time zone.
        entity.setDate(cursor.isNull(offset + 2) ? null : new org.joda.time.DateTime(cursor.getLong(offset + 2)));
        // Any nonzero value reads as true, so the 1 written by bindValues comes back true.
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setDelivered(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCategoryID(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setSenderId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setThreadId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setMetaValues(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // rowId is the id SQLite assigned; writing it back makes hasKey true, so Message.update
        // later updates instead of inserting.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Message entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // A message without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update statements target this table by _id.
        return true;
    }

}
