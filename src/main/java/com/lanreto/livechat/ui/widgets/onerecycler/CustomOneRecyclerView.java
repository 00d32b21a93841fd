/*
 * Variant of OneRecyclerView whose only change is the layout it inflates. All refresh, load-more,
 * empty-view and adapter behavior comes from the superclass.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;

import com.lanreto.live.chat.R;

/**
 * OneRecyclerView bound to the custom recycler layout.
 */
public class CustomOneRecyclerView<S extends BaseViewHolder<T>, T> extends OneRecyclerView<S, T>  {

    public CustomOneRecyclerView(Context context) {
        this(context, null);
    }

    public CustomOneRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomOneRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This method is called from the superclass constructor before this class's fields are set, so
     * an override must return a constant and not read instance state.
     */
    @Override
    public int getBindLayout() {
        return R.layout.layout_one_recycler_custom;
    }

}
