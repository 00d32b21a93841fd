/*
 * AbstractDao calls these hooks to map VideoHistoryInfo objects to an eight-column SQLite table.
 * bindValues writes an object into an insert or update statement, and readKey and readEntity
 * rebuild objects from cursor rows. updateKeyAfterInsert and attachEntity complete inserts and
 * loads. Each field's position must agree in four places: the Properties ordinal, the CREATE TABLE
 * order, the bind index (ordinal plus one) and the cursor offset. Strings map to TEXT columns,
 * Long and Integer values map to INTEGER, and a null field becomes a NULL cell.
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
 * DAO for table "VIDEO_HISTORY_INFO": maps VideoHistoryInfo rows to and from the database.
 */
public class VideoHistoryInfoDao extends AbstractDao<VideoHistoryInfo, Long> {

    public static final String TABLENAME = "VIDEO_HISTORY_INFO";

    /**
     * Properties of entity VideoHistoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag; the string EntityID is an ordinary column with no
         * uniqueness constraint in the table.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EntityID = new Property(1, String.class, "entityID", false, "ENTITY_ID");
        public final static Property JId = new Property(2, String.class, "jId", false, "J_ID");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
        public final static Property VideoType = new Property(4, Integer.class, "videoType", false, "VIDEO_TYPE");
        public final static Property VideoStartTime = new Property(5, Long.class, "videoStartTime", false, "VIDEO_START_TIME");
        public final static Property VideoEndTime = new Property(6, Long.class, "videoEndTime", false, "VIDEO_END_TIME");
        public final static Property Source = new Property(7, String.class, "source", false, "SOURCE");
    }

    private DaoSession daoSession;

    public VideoHistoryInfoDao(DaoConfig config) {
        super(config);
    }

    public VideoHistoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // With the one-argument constructor this stays null, and attachEntity then passes null to
        // entities.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects the statement if the table exists; true adds IF
        // NOT EXISTS so the statement is skipped instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_HISTORY_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ENTITY_ID\" TEXT," + // 1: entityID
                "\"J_ID\" TEXT," + // 2: jId
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"VIDEO_TYPE\" INTEGER," + // 4: videoType
                "\"VIDEO_START_TIME\" INTEGER," + // 5: videoStartTime
                "\"VIDEO_END_TIME\" INTEGER," + // 6: videoEndTime
                "\"SOURCE\" TEXT);" + // 7: source
                "");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: ifExists true gives DROP TABLE IF EXISTS "VIDEO_HISTORY_INFO", which does
        // nothing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_HISTORY_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoHistoryInfo entity) {
        // The statement may be reused across entities. Clearing makes every field skipped below
        // NULL, instead of left over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(3, jId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }

        Integer videoType = entity.getVideoType();
        if (videoType != null) {
            // The Integer is widened to long for binding, and readEntity reads it back with
            // getInt, so stored values must fit in an int.
            stmt.bindLong(5, videoType);
        }

        Long videoStartTime = entity.getVideoStartTime();
        if (videoStartTime != null) {
            // A fresh object has a start time of 0, so it is stored as 0, not NULL, unless set to
            // null first.
            stmt.bindLong(6, videoStartTime);
        }

        Long videoEndTime = entity.getVideoEndTime();
        if (videoEndTime != null) {
            stmt.bindLong(7, videoEndTime);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoHistoryInfo entity) {
        // Must bind exactly as the DatabaseStatement variant above, index for index.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String entityID = entity.getEntityID();
        if (entityID != null) {
            stmt.bindString(2, entityID);
        }

        String jId = entity.getJId();
        if (jId != null) {
            stmt.bindString(3, jId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }

        Integer videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindLong(5, videoType);
        }

        Long videoStartTime = entity.getVideoStartTime();
        if (videoStartTime != null) {
            stmt.bindLong(6, videoStartTime);
        }

        Long videoEndTime = entity.getVideoEndTime();
        if (videoEndTime != null) {
            stmt.bindLong(7, videoEndTime);
        }

        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
    }

    @Override
    protected final void attachEntity(VideoHistoryInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset, giving null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoHistoryInfo readEntity(Cursor cursor, int offset) {
        VideoHistoryInfo entity = new VideoHistoryInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoHistoryInfo entity, int offset) {
        // Each column is read at offset plus the property ordinal; with offset 0, source comes
        // from column 7. A NULL cell sets the field to null, overriding defaults such as the start
        // time of 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEntityID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setVideoType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setVideoStartTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setVideoEndTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(VideoHistoryInfo entity, long rowId) {
        // rowId is what SQLite gave the new row, and _id is its INTEGER PRIMARY KEY alias, so this
        // is the id to copy back.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoHistoryInfo entity) {
        // Returns null for a null entity, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoHistoryInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
