/*
 * Builds RecyclerView layout managers for data binding; the private constructor keeps it a holder
 * of static methods.
 */
package com.lanreto.livechat.support.mvvm.bindingadapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout managers the bindings give their lists.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /** A linear layout manager in the given orientation (RecyclerView.HORIZONTAL or VERTICAL), not reversed. */
    public static LinearLayoutManager linearLayoutManager(Context context, int orientation) {
        // The orientation is passed through unchecked, and LinearLayoutManager itself rejects
        // values other than its two constants.
        return new LinearLayoutManager(context, orientation, false);
    }
}
