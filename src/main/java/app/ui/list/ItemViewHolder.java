/*
 * View holder that keeps its item view under its concrete type, so binding code needs no cast.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder<T extends View> extends RecyclerView.ViewHolder {
    public final T view;

    public ItemViewHolder(T view) {
        super(view);
        this.view = view;
    }
}
