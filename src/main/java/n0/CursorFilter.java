/*
 * Adapts android.widget.Filter to a cursor adapter. The query runs through the client on the
 * worker thread, and the resulting cursor is handed back to the client on the UI thread. All
 * cursor work goes through the client in a, so the filter keeps no cursor of its own.
 */
package n0;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filter calls performFiltering on a worker thread and publishResults on the UI thread.
 */
public final class CursorFilter extends Filter {

  public final CursorFilterClient a;

  /** The cursor adapter the filter queries and updates. */
  public interface CursorFilterClient {
    CharSequence convertToString(Cursor cursor);

    Cursor runQueryOnBackgroundThread(CharSequence constraint);

    Cursor getCursor();

    void changeCursor(Cursor cursor);
  }

  public CursorFilter(CursorFilterClient client) {
    super();
    this.a = client;
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    // The result value is a Cursor, and the client turns its current row into text.
    return a.convertToString((Cursor) resultValue);
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    // The client runs the query; a failed query is the client's to report.
    Cursor cursor = a.runQueryOnBackgroundThread(constraint);
    FilterResults results = new FilterResults();
    // A null cursor becomes an empty result with count 0 and no values.
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  @Override
  public void publishResults(CharSequence constraint, FilterResults results) {
    // The current cursor is read only for the identity check that follows.
    Cursor oldCursor = a.getCursor();
    // The current cursor is kept when the result is null or is the same cursor.
    if (results.values != null && results.values != oldCursor) {
      // Only a new, non-null cursor reaches the client, so changeCursor is never called with null
      // from here.
      a.changeCursor((Cursor) results.values);
    }
  }
}
