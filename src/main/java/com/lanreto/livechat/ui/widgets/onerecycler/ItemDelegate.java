/*
 * Builds one kind of row holder and decides which items it renders.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.view.ViewGroup;

public interface ItemDelegate<S extends BaseViewHolder> {
    S create(ViewGroup parent);
    boolean matches(int position, Object item);
}
