/*
 * Callback reporting that the item at a position was toggled, along with its new selection state.
 */
package app.live.util;

public interface SelectionListener {
    void onItemToggled(int position, boolean isSelected);
}
