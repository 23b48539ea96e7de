package com.belbetec.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin between the items of a vertical list; with outerMargin, also above the first and
 * below the last item.
 */
class RecyclerViewVerticalMargin(
    private val margin: Int,
    private val outerMargin: Boolean = true,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (position == 0 && !outerMargin) 0 else margin
        outRect.bottom = if (position == last && outerMargin) margin else 0
    }
}
