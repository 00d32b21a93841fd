package app.eventstore;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

/**
 * The constructor value becomes the end of the metrics time window. In MetricsQueryHandler
 * it is the helper's current time.
 */
public final class LastUploadReader implements MessageDatabaseHelper.MessageDatabaseListener {
    public final long lastUploadMs;

    public LastUploadReader(long l) {
        this.lastUploadMs = l;
    }

    @Override
    public final Object apply(Object obj) {
        ((Cursor) obj).moveToNext();
        return TimeWindow.newBuilder().setStartMs(((Cursor) obj).getLong(0)).setEndMs(lastUploadMs).build();
    }
}
