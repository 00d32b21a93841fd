package com.lanreto.livechat.ui.widgets.onerecycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredLayoutStrategy(private val recyclerView: RecyclerView) : RecyclerLayoutStrategy() {
    private val layoutManager: StaggeredGridLayoutManager = StaggeredGridLayoutManager(
        2,
        StaggeredGridLayoutManager.VERTICAL
    ).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE }
    /**
     * Each slot holds the last visible position for one span. The size starts at the 2 spans set
     * above and grows when a larger span count is set through setSpanCount.
     */
    private var lastPositions = IntArray(2)

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fills lastPositions in place with the last visible position of each span
                val spans = this@StaggeredLayoutStrategy.layoutManager.spanCount
                if (lastPositions.size < spans) lastPositions = IntArray(spans)
                this@StaggeredLayoutStrategy.layoutManager.findLastVisibleItemPositions(lastPositions)
            }
        })
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }

    override fun isAtBottom(): Boolean {
        // The last attached child counts as the bottom only when it is the last visible item in
        // one of the first two spans and is fully shown. Fully shown means the distance from its
        // top to the list's bottom is at least its measured height.
        val lastChild = recyclerView.getChildAt(
            recyclerView.childCount - 1
        )
        if (lastChild != null) {
            val complete = recyclerView.height - lastChild.top >= lastChild.measuredHeight
            val position = recyclerView.getChildLayoutPosition(lastChild)
            return (lastPositions[0] == position || lastPositions[1] == position) && complete
        }
        // An empty list is never at the bottom.
        return false
    }

    override fun setOrientation(orientation: Int) {
        layoutManager.orientation = orientation
    }

    override fun setSpanCount(spanCount: Int) {
        layoutManager.spanCount = spanCount
    }
}
