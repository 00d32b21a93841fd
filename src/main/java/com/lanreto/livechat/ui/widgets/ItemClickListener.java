package com.lanreto.livechat.ui.widgets;

/**
 * Hears a tap on one item of a list or panel (the coin store's name for OnItemClickListener).
 */
public interface ItemClickListener<T> extends OnItemClickListener<T> {
}
