/*
 * Common contract for layout strategies: orientation and span settings, the layout manager to
 * install, and an at-bottom check.
 */
package com.lanreto.livechat.ui.widgets.onerecycler

import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerLayoutStrategy {

    abstract fun setOrientation(orientation: Int)

    abstract fun setSpanCount(spanCount: Int)

    abstract fun getLayoutManager(): RecyclerView.LayoutManager?

    abstract fun isAtBottom(): Boolean
}
