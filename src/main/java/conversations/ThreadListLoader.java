/*
 * Loads the current user's chat thread list from the local database on subscribe, emits it once
 * and then completes. Two raw SQL queries run in turn. The first returns threads that have
 * messages, with their unread count and latest message. The second returns threads of the same
 * types with no such messages. Each row is filled into a ChatContact by
 * ContactHelper.fillFromCursor, and rows without a profile or carrying the signed-in user's jid
 * are dropped. Rows from the first query come before rows from the second.
 */
package conversations;

import auth.AuthManager;

import account.SessionManager;

import android.database.Cursor;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;

import app.contact.ChatContact;

import contactutil.ContactHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import threadtypes.ThreadTypes;
import io.reactivex.internal.operators.observable.ObservableCreate;

public final class ThreadListLoader implements ObservableOnSubscribe<List<ChatContact>> {
    @Override
    public final void subscribe(ObservableEmitter<List<ChatContact>> emitter) throws Exception {
        long myId = AuthManager.currentUser().getId();

        List<ChatContact> result = new ArrayList<>();
        Integer[] threadQueryTypeIds = ThreadTypes.QUERY_TYPES;

        // db1 pairs each other user with linked threads of type 1, 2, 8 or 16. db2 sums unread
        // counts per thread, where read messages add 0 and unread ones add count(*), so 3 unread
        // and 5 read give 3. db3 keeps the row with the greatest DATE per thread. Type 46 messages
        // are excluded throughout, and users whose METADATA holds contactType Blocked are skipped.
        // Threads lacking a db2 or db3 row fall out of the join.
        String queryName = "select * from (select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in (select THREAD._id from THREAD where THREAD.TYPE in " + "(1,2,8,16)" + " ) AND USER_ID is not " + AuthManager.currentUser().getId() + " ) where USER._id = USER_ID) as db1,\n" +
            "                (select THREAD_ID, SUM(UNREAD) as UNREAD from (select distinct THREAD_ID, 0 as UNREAD from MESSAGE where " + " MESSAGE.TYPE NOT IN (46)  " + "AND (IS_READ is 1) " + " union select distinct THREAD_ID, count(*) as UNREAD from MESSAGE where " + " MESSAGE.TYPE NOT IN (46)  " + "AND (IS_READ is not 1)" + " group by THREAD_ID) group by THREAD_ID) as db2, \n" + "(select max(DATE) as MAXDATE , * from (select * from MESSAGE where MESSAGE.TYPE NOT IN (46)  " + "AND MESSAGE.THREAD_ID in( select THREAD._id from THREAD where THREAD.TYPE in (1,2,8,16)) ) group by THREAD_ID) as db3 \n" + "where db1.THREAD_ID = db2.THREAD_ID AND db2.THREAD_ID = db3.THREAD_ID AND db1.METADATA NOT LIKE '%\"contactType\":\"" + "Blocked" + "\"%' ";
        Cursor c1 = DaoCore.daoSession.getDatabase().rawQuery(queryName, null);
        Objects.toString(c1);
        if (c1 != null) {
            try {
                // A row that fillFromCursor rejects with IllegalStateException is skipped and the
                // loop continues.
                if (c1.moveToFirst()) {
                    do {
                        try {
                            ChatContact thread = new ChatContact();
                            ContactHelper.fillFromCursor(c1, thread, myId, true);
                            if (thread.profile != null && !TextUtils.equals(thread.jid, SessionManager.getSelfJid())) {
                                result.add(thread);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    } while (c1.moveToNext());
                }
            } finally {
                // The finally block closes the cursor even when reading throws anything other than
                // the caught IllegalStateException.
                if (!c1.isClosed()) {
                    c1.close();
                }
            }
        }
        Integer[] threadQueryTypeIds2 = ThreadTypes.QUERY_TYPES;
        // This query picks threads of the same types that have no message outside type 46, linked
        // to other non-blocked users. It selects no unread or last-message columns, so
        // fillFromCursor is called with false and the loop has no per-row catch.
        String queryName2 = "select ENTITY_ID as USER_ID, METADATA, THREAD_ID from USER ,(select USER_ID, THREAD_ID from USER_THREAD_LINK where USER_THREAD_LINK.THREAD_ID in " + "\n" + "(select THREAD._id from THREAD where THREAD.TYPE in " + "(1,2,8,16)" + " AND  THREAD._id not in " + "\n" + "              (select MESSAGE.THREAD_ID from MESSAGE WHERE  MESSAGE.TYPE NOT IN (46)  group by MESSAGE.THREAD_ID) ) AND USER_ID is not " + AuthManager.currentUser().getId() + " ) where USER._id = USER_ID AND METADATA NOT LIKE '%\"contactType\":\"" + "Blocked" + "\"%' ";
        Cursor c2 = DaoCore.daoSession.getDatabase().rawQuery(queryName2, null);
        Objects.toString(c2);
        if (c2 != null) {
            try {
                if (c2.moveToFirst()) {
                    do {
                        ChatContact thread = new ChatContact();
                        ContactHelper.fillFromCursor(c2, thread, myId, false);
                        if (thread.profile != null && !TextUtils.equals(thread.jid, SessionManager.getSelfJid())) {
                            result.add(thread);
                        }
                    } while (c2.moveToNext());
                }
            } finally {
                if (!c2.isClosed()) {
                    c2.close();
                }
            }
        }
        result.size();
        // The list is emitted once even when both queries return nothing.
        emitter.onNext(result);
        emitter.onComplete();
    }
}
