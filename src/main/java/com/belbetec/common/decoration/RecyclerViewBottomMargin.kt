/*
 * Adds margin pixels below each item, the last item included, so the offset is the same for every
 * position.
 */
package com.belbetec.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin below every item.
 */
class RecyclerViewBottomMargin(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = margin
    }
}
