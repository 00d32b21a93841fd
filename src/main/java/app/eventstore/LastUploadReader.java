package app.eventstore;

import android.database.Cursor;

import metrics.LastMetricsUpload;

/**
 * The constructor value becomes the second argument of LastMetricsUpload. In MetricsQueryHandler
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
        return new LastMetricsUpload(((Cursor) obj).getLong(0), lastUploadMs);
    }
}
