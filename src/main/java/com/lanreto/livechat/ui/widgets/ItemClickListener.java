package com.lanreto.livechat.ui.widgets;

/**
 * Hears a tap on one item of a list or panel.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
