/*
 * Supplies a vertical grid layout manager to a RecyclerView. On each scroll it records the last
 * visible item position, so isAtBottom can compare it with the adapter's last index.
 */
package com.lanreto.livechat.ui.widgets.onerecycler

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanreto.livechat.module.friends.GridLayoutManagerWrapper

class GridLayoutStrategy(context: Context, private val recyclerView: RecyclerView) :
    RecyclerLayoutStrategy() {

    private val layoutManager = GridLayoutManagerWrapper(context, GridLayoutManager.VERTICAL)
    private var lastVisiblePosition = RecyclerView.NO_POSITION

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val position = this@GridLayoutStrategy.layoutManager.findLastVisibleItemPosition()
                lastVisiblePosition = position
            }
        })
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    /**
     * With 20 items and position 19 last seen, this returns true. A null adapter gives false. An
     * empty adapter before any scroll gives -1, which matches NO_POSITION, so it returns true.
     */
    override fun isAtBottom(): Boolean {
        return lastVisiblePosition == recyclerView.adapter?.itemCount?.minus(1)
    }

    override fun setOrientation(orientation: Int) {
        layoutManager.orientation = orientation
    }

    override fun setSpanCount(spanCount: Int) {
        layoutManager.spanCount = spanCount
    }
}
