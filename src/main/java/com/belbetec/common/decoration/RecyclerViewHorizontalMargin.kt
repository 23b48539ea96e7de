package com.belbetec.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin between the items of a horizontal list; with outerMargin, also before the first and
 * after the last item.
 */
class RecyclerViewHorizontalMargin(
    private val margin: Int,
    private val outerMargin: Boolean = true,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0 && !outerMargin) 0 else margin
        outRect.right = if (position == last && outerMargin) margin else 0
    }
}
