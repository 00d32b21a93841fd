package com.lanreto.livechat.ui.widgets;

/**
 * Listener receiving the data item of a clicked row.
 */
public abstract interface OnItemClickListener<D>
{
	public abstract void onItemClick(D item);
}
