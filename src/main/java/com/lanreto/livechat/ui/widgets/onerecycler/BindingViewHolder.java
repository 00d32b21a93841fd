/*
 * Inflates a data-binding layout and wraps its root in a BindingItemHolder, which is the object an
 * adapter returns; binds reach this object's bindItem through that wrapper.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingViewHolder<D, B extends ViewDataBinding> {
    public final B binding;
    public final BindingItemHolder holder;

    public BindingViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // attachToParent is false because RecyclerView attaches the row itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        holder = new BindingItemHolder(this, binding.getRoot());
    }

    public abstract void bindItem(int i, D item);
}
