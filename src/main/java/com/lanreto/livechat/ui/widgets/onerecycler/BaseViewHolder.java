/*
 * Base holder for the adapters here: a subclass either inflates a layout into the parent or wraps
 * a ready view, then gets each row's position and item through bindItem.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public BaseViewHolder(View v) {
        super(v);
    }

    public abstract void bindItem(int i, T t);

}
