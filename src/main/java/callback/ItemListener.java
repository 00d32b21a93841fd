package callback;

import android.view.View;

/**
 * Callback contract for list items: a click that carries the view, and a separate action that
 * carries only the item.
 */
public interface ItemListener {
    void onItemClick(View view, Object item);
    void onItemAction(Object item);
}
