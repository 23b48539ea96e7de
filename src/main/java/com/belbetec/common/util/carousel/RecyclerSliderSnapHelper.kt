/*
 * A PagerSnapHelper for a LinearLayoutManager that reports each newly settled page once through
 * onPageChanged. Both snap paths, findSnapView after a drag and findTargetSnapPosition on a fling,
 * feed notifyNewPageIfNeeded, and lastPage filters out repeats. With disableEndItemSnap set, no
 * snap happens while the first or last item is completely visible.
 */
package com.belbetec.common.util.carousel

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.orZero

/**
 * In contrast to [PagerSnapHelper] it provides a listener to listen for a new page in recyclerview
 * It also provides an option to disable scrolling to first and last item in adapter
 */
internal class RecyclerSliderSnapHelper(
    private val recyclerView: RecyclerView,
    private val onPageChanged: (position: Int) -> Unit,
    private val disableEndItemSnap: Boolean
) : PagerSnapHelper() {

    /**
     * -1 is never a real position, so the first reported page always passes the change check.
     */
    private var lastPage = -1

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val snapView = super.findSnapView(layoutManager)
        // The check runs after the super call, so a non-linear manager still throws here.
        if (layoutManager !is LinearLayoutManager) {
            throw RuntimeException("layoutManager is not LinearLayoutManager")
        }

        // With 5 items, a last completely visible position of 4 marks the end; a first completely
        // visible position of 0 marks the start.
        val isLastItem = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
        val isFirstItem = layoutManager.findFirstCompletelyVisibleItemPosition() == 0

        // Returning null means no snap view is found, and nothing is reported for that view.
        if (disableEndItemSnap && (isLastItem || isFirstItem)) return null
        snapView?.let { notifyNewPageIfNeeded(recyclerView.getChildAdapterPosition(it)) }
        return snapView
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // A target position not below the adapter's item count is not reported, but it is still
        // returned to the base class.
        if (position < recyclerView.adapter?.itemCount.orZero())
            notifyNewPageIfNeeded(position)
        return position
    }

    /**
     * Drag and fling paths can name the same page in one gesture, and only the first report per
     * page reaches the callback.
     */
    private fun notifyNewPageIfNeeded(page: Int) {
        if (page != lastPage) {
            onPageChanged(page)
            lastPage = page
        }
    }


}
