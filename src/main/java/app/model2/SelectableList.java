/*
 * Mutable list of labelled items, each with its own selected flag; the list starts empty and
 * callers add to it directly.
 */
package app.model2;

import java.util.ArrayList;
import java.util.List;

public final class SelectableList {

    /**
     * Public and non-final, so callers may replace the list; it is non-null right after
     * construction.
     */
    public List<SelectableItem> items;

    public SelectableList() {
        // start with an empty list of items
        items = new ArrayList<>();
    }

    public static final class SelectableItem {

        public final String label;
        public boolean selected;

        public SelectableItem(String label, boolean selected) {
            this.selected = false;

            this.label = label;
            this.selected = selected;
        }

    }

}
