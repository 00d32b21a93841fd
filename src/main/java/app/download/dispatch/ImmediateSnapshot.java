package app.download.dispatch;

/**
 * Marks a snapshot that goes to the listener at once, on the calling thread, instead of through
 * the flows.
 */
public interface ImmediateSnapshot {
}
