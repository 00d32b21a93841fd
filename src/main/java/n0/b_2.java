package n0;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import androidx.appcompat.widget.t0_2;

/**
 * Filter calls performFiltering on a worker thread and publishResults on the UI thread.
 */
public final class b_2 extends Filter {

  public final a_2 a;

  public interface a_2 {
  }

  public b_2(a_2 client) {
    super();
    this.a = client;
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    return ((t0_2) a).d((Cursor) resultValue);
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    Cursor cursor = null;
    t0_2 suggestions = (t0_2) a;
    // A null constraint is treated as an empty query.
    String query = constraint == null ? "" : constraint.toString();
    // Zero is View.VISIBLE. The query runs only while both the view and its window are visible.
    if (suggestions.p.getVisibility() == 0 &&
        suggestions.p.getWindowVisibility() == 0) {
      try {
        cursor = suggestions.h(suggestions.q, query);
        if (cursor != null) {
          // Calls getCount so the cursor does its loading here, off the UI thread.
          cursor.getCount();
        }
      } catch (RuntimeException e) {
        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
        // A failed query gives an empty result instead of propagating.
        cursor = null;
      }
    }
    FilterResults results = new FilterResults();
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
    t0_2 suggestions = (t0_2) a;
    Cursor oldCursor = ((n0.a_2) a).c;
    // The current cursor is kept when the result is null or is the same cursor.
    if (results.values != null && results.values != oldCursor) {
      suggestions.c((Cursor) results.values);
    }
  }
}
