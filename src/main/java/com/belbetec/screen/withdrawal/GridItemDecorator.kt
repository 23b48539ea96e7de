/*
 * Sets spacing between cells of an mGridSize-column grid from each item's adapter position.
 */
package com.belbetec.screen.withdrawal

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class GridItemDecorator(
    val context: Context,
    private val spacingPx: Float,
    private val mGridSize: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: spacingPx 12 with 3 columns gives 4. Values of mGridSize or less give 1.
        val spacing = if (spacingPx > mGridSize) (spacingPx / mGridSize).roundToInt() else 1
        val position = (view.layoutParams as RecyclerView.LayoutParams).bindingAdapterPosition

        // The first row gets no top gap, and later rows get mGridSize*spacing, for example 3*4=12.
        outRect.top = if (position < mGridSize) 0 else mGridSize * spacing
        outRect.bottom = 0

        // With 3 columns and spacing 4, column 0 gets left 0 and right 8, and column 2 gets left 8
        // and right 0.
        val col = position % mGridSize
        outRect.left = col * spacing
        outRect.right = (mGridSize - col - 1) * spacing
    }

}
