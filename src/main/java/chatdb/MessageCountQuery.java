/*
 * Counts a conversation's messages with one raw SQL count over MESSAGE, limited to threads of the
 * listed types that both given users share through USER_THREAD_LINK.
 */
package chatdb;

import android.database.Cursor;

import co.weldania.core.dao.DaoCore;
import threadtypes.ThreadTypes;

/**
 * Counts the stored messages of a conversation.
 */
public final class MessageCountQuery {

    /** The thread types whose messages are counted. */
    public static final Integer[] TYPES = ThreadTypes.QUERY_TYPES;

    private MessageCountQuery() {
    }

    /**
     * One row whose ALLCOUNT column is the number of messages in the threads, of the types in
     * TYPES, that link the user with the given row id and the contact with the given jid; null
     * without a database.
     */
    public static Cursor queryCount(long userId, String jid) {
        if (DaoCore.daoSession == null) {
            return null;
        }
        // Joins TYPES with commas for the IN list, so for example types 1 and 3 give "1,3"; the
        // user row id and the jid go in as bound parameters instead.
        StringBuilder types = new StringBuilder();
        for (Integer type : TYPES) {
            types.append(types.length() == 0 ? "" : ",").append(type);
        }
        String sql = "select count(*) as ALLCOUNT from MESSAGE where MESSAGE.THREAD_ID in (select THREAD._id from THREAD where THREAD.TYPE in (" + types + ")"
                + " AND THREAD._id in (select THREAD_ID from USER_THREAD_LINK where USER_ID = ?)"
                + " AND THREAD._id in (select THREAD_ID from USER_THREAD_LINK where USER_ID in (select _id from USER where ENTITY_ID = ?)))";
        // The caller owns the returned cursor and must close it.
        return DaoCore.daoSession.getDatabase().rawQuery(sql, new String[]{String.valueOf(userId), jid});
    }
}
