/*
 * Bundles two unrelated callbacks in one class, chosen by interface and by the kind field. As a
 * database listener, kind 0 runs a statement and then a query. It reports each row of that query
 * as dropped for reaching max retries, then deletes events with 16 or more attempts. Any other
 * kind reads event rows from a cursor into persisted events. As an Rx consumer it handles a login
 * response, leading to a cancel-deletion dialog, a login reminder, a normal login, or an error
 * when user info is missing.
 */
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import account.SessionManager;
import app.config2.ConfigurationStore;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import helpers.GiftPayChecker;
import app.login.LoginCredentials;
import app.login.LoginHelper;
import app.login.ReminderLoginCallback;
import accountstatus.AppConfigHelper;
import io.reactivex.functions.Consumer;
import readers.CursorHandlers;
import app.remote.ResultCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class LoginResultAdapter implements MessageDatabaseHelper.MessageDatabaseListener, Consumer {
    /**
     * Picks the apply branch: 0 for the retry cleanup, any other value for reading events; accept
     * ignores it.
     */
    public final int kind;
    /**
     * owner, activity and data are cast per path: for kind 0 they are the helper, the statement
     * SQL and the query SQL; in accept they are the credentials, the activity and the result
     * callback.
     */
    public final Object owner;
    public final Object activity;
    public final Object data;

    public LoginResultAdapter(int kind, Object owner, Object activity, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.data;
        Object obj3 = this.activity;
        Object obj4 = this.owner;
        switch(i) {
            case 0:
                MessageDatabaseHelper messageDatabaseHelper = (MessageDatabaseHelper) obj4;
                String str = (String) obj3;
                String str2 = (String) obj2;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The caller's first SQL runs before the query, so the query's rows are read after
                // it has taken effect.
                sQLiteDatabase.compileStatement(str).execute();
                Cursor cursorRawQuery = sQLiteDatabase.rawQuery(str2, null);
                try {
                    while (cursorRawQuery.moveToNext()) {
                        // Column 0 as an int and column 1 as a string go to markDropped with the
                        // max-retries reason, one call per row.
                        int i2 = cursorRawQuery.getInt(0);
                        String string = cursorRawQuery.getString(1);
                        messageDatabaseHelper.markDropped(i2, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
                    }
                    // If reading or reporting a row throws, the catch closes the cursor and
                    // rethrows, so the DELETE below runs only after every row was reported.
                    cursorRawQuery.close();
                    // Events with 16 or more attempts are removed only after their drops have been
                    // recorded.
                    sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                } catch (Throwable th) {
                    cursorRawQuery.close();
                    throw th;
                }
            default:
                // For other kinds, activity is the output list and data the EventRecord attached
                // to every result. Cursor columns: 0 id, 1 name, 2 event time, 3 uptime, 4 schema
                // string, 5 inline bytes, 6 nullable code, 7 inline flag.
                MessageDatabaseHelper messageDatabaseHelper2 = (MessageDatabaseHelper) obj4;
                List list = (List) obj3;
                TransportContext eventRecord = (TransportContext) obj2;
                Cursor cursor2 = (Cursor) obj;
                while (cursor2.moveToNext()) {
                    long j = cursor2.getLong(0);
                    boolean z = cursor2.getInt(7) != 0;
                    EventInternal.Builder eventBatchBuilder = EventInternal.builder();
                    eventBatchBuilder.setTransportName(cursor2.getString(1));
                    eventBatchBuilder.setEventMillis(cursor2.getLong(2));
                    eventBatchBuilder.setUptimeMillis(cursor2.getLong(3));
                    if (z) {
                        String string2 = cursor2.getString(4);
                        // A null schema string falls back to MessageDatabaseHelper.DEFAULT_TABLE
                        // for the encoding; the same rule applies to the split payload below.
                        eventBatchBuilder.setEncodedPayload(new EncodedPayload(string2 == null ? MessageDatabaseHelper.DEFAULT_TABLE : Encoding.of(string2), cursor2.getBlob(5)));
                    } else {
                        // the payload is stored in separate rows of event_payloads
                        String string3 = cursor2.getString(4);
                        // The payload rows for this event id are read in sequence_num order
                        // through the CursorHandlers(4) reader, and its result is cast to byte[].
                        eventBatchBuilder.setEncodedPayload(new EncodedPayload(string3 == null ? MessageDatabaseHelper.DEFAULT_TABLE : Encoding.of(string3), (byte[]) MessageDatabaseHelper.readCursor(messageDatabaseHelper2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), new CursorHandlers(4))));
                    }
                    // The code is optional: a null column leaves it unset on the builder.
                    if (!cursor2.isNull(6)) {
                        eventBatchBuilder.setCode(Integer.valueOf(cursor2.getInt(6)));
                    }
                    EventInternal eventBatchBuild = eventBatchBuilder.build();
                    // Every event gets the same transport context from data, alongside its row id
                    // from column 0.
                    list.add(PersistedEvent.create(j, eventRecord, eventBatchBuild));
                }
                return null;
        }
    }

    @Override
    public final void accept(Object obj) {
        LoginCredentials loginCredentials = (LoginCredentials) this.owner;
        MiVideoChatActivity miVideoChatActivity = (MiVideoChatActivity) this.activity;
        ResultCallback resultCallback = (ResultCallback) this.data;
        VCProto$LoginResponse response = (VCProto$LoginResponse) obj;
        // A missing userInfo ends in onError and no login at all.
        if (response.userInfo != null) {
            // Languages are stored before any branch, so they update even when a reminder dialog
            // is shown instead of logging in.
            GiftPayChecker.updateLanguages(response.languages);
            VCProto$UserInfo userInfo = response.userInfo;
            Serializable jid = loginCredentials.jid;
            // An empty jid in the credentials skips the account check and goes straight to
            // loginWithComponent.
            if (!TextUtils.isEmpty((String) jid)) {
                VCProto$UserInfo currentUser = SessionManager.getInstance().getUserInfo();
                // the stored account is a different one than the account just logged in
                if ((currentUser != null ? currentUser.gender : 0) == 3 && !TextUtils.equals(userInfo.jid, (String) loginCredentials.jid)) {
                    // Loading is hidden before either dialog; both dialog paths return without
                    // calling loginWithComponent.
                    miVideoChatActivity.hideLoading();
                    // The stored apply_delete_account flag picks the cancel-deletion dialog over
                    // the plain reminder.
                    if (ConfigurationStore.getInstance().readBoolean("apply_delete_account")) {
                        AppConfigHelper.showCancelDeletionDialog(miVideoChatActivity, new ReminderLoginCallback(miVideoChatActivity, resultCallback, response, userInfo));
                        return;
                    }
                    LoginHelper.showLoginReminder(miVideoChatActivity, resultCallback, response, userInfo, false);
                    return;
                }
            }
            // Reached when the jid is empty, no user is stored, the stored gender is not 3, or the
            // jids match.
            LoginHelper.loginWithComponent(miVideoChatActivity, resultCallback, response.componentInfo, userInfo);
        } else {
            resultCallback.onError("empty user info");
        }
    }
}
