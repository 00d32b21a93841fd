/*
 * RecyclerView adapter base that keeps its own item list, with the count following that list.
 * Subclasses only create and bind view holders.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, Vh extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<Vh> {
    public final ArrayList<T> items = new ArrayList<>();

    /**
     * Copies the given items, so later changes to the caller's list leave the adapter alone. It
     * then redraws every row.
     */
    public final void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
