// Stand-in for the data transport's event store limits (package-private in transport-runtime): the transport's defaults.
package app.eventstore;

public final class StoreConfig {
    /** The most bytes the store may take. */
    public long getMaxStorageBytes() {
        return MessageDatabaseHelper.MAX_STORAGE_SIZE_BYTES;
    }

    /** The largest payload kept inline in the events table; larger ones go to event_payloads. */
    public int getMaxPayloadSize() {
        return 80 * 1024;
    }

    /** The most events read in one page (the transport's default load batch size). */
    public int getPageSize() {
        return 200;
    }
}
