/*
 * Counts and deletes events older than cutoffMs. apply first groups the old events by transport
 * and hands the counts to a type-1 CoinStoreObserver, which records them as dropped for age; it
 * then deletes those events and returns the number deleted.
 */
package app.eventstore;

import android.database.sqlite.SQLiteDatabase;

/** Deletes old events from a {@link MessageDatabaseHelper}. */
public final class EventPruner implements MessageDatabaseHelper.MessageDatabaseListener {
  public final MessageDatabaseHelper eventStore;
  public final long cutoffMs;

  public EventPruner(MessageDatabaseHelper eventStore, long cutoffMs) {
    this.eventStore = eventStore;
    this.cutoffMs = cutoffMs;
  }

  @Override
  public final Object apply(Object obj) {
    SQLiteDatabase database = (SQLiteDatabase) obj;
    MessageDatabaseHelper messageDatabaseHelper = this.eventStore;
    String[] args = {String.valueOf(cutoffMs)};
    MessageDatabaseHelper.readCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new CoinStoreObserver(messageDatabaseHelper, 1));
    // The delete uses the same cutoff argument as the count query.
    return Integer.valueOf(database.delete("events", "timestamp_ms < ?", args));
  }
}
