/*
 * Draws horizontal dividers under rows of the roulette results list and reserves space for them.
 * getItemOffsets adds a bottom gap of dimen_1 under Bet and Header rows, except the last row.
 * onDraw paints, for each attached child, a normal divider under Bet rows and a thick one under
 * Header rows, again skipping the last adapter position. Both methods cast the RecyclerView's
 * adapter to RouletteResultsAdapter and read its items list, so the decoration depends on that
 * adapter. Both drawables are resolved in the constructor, and a missing one throws there.
 */
package com.belbetec.game.roulette.results

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.R

class RouletteResultsItemDecoration(
    context: Context,
    @DrawableRes divider_normal: Int,
    @DrawableRes divider_thick: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Resolved once at construction, and a null drawable throws, so drawing never handles a
     * missing divider.
     */
    private val dividerNormal =
        ContextCompat.getDrawable(context, divider_normal)
            ?: throw RuntimeException("Divider not found")
    private val dividerThick =
        ContextCompat.getDrawable(context, divider_thick)
            ?: throw RuntimeException("Divider not found")
    /**
     * Used only for the reserved gap, while the drawn height comes from the divider drawable's
     * intrinsic height.
     */
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_1)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Any other adapter type attached to the list makes this cast throw.
        val adapter = parent.adapter as RouletteResultsAdapter
        val size = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)

        // Positions are compared against the adapter's item count, since only some items may be
        // attached as children at a time.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        when {
            // the last item
            position == size - 1 -> {
                // With 5 items, position 4 is the last one and gets no gap.
                outRect.setEmpty()
            }
            // bet and header items before the last
            position in 0 until size - 1 && (adapter.items[position] is RouletteResultItem.Bet ||
                adapter.items[position] is RouletteResultItem.Header) -> {
                // With 5 items, positions 0 to 3 get this bottom gap only when they are Bet or
                // Header rows, and other item types get none.
                outRect.bottom = dividerHeight
            }
            else -> outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Dividers span the parent's width minus its left and right padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val adapter = parent.adapter as RouletteResultsAdapter
        val size = adapter.itemCount

        repeat(parent.childCount) { index ->
            val i = parent.getChildAdapterPosition(parent.getChildAt(index))
            // NO_POSITION (-1) passes i < size - 1, but the range check below excludes it, so
            // detached children draw nothing, and neither do rows of other item types.
            when {
                // no need to draw divider for the last item
                i == size - 1 -> Unit
                // any item except the last
                i < size - 1 -> {
                    // check specified conditions if this item or the next is not the last
                    if (i in 0 until size - 1 && i + 1 < size) when {
                        adapter.items[i] is RouletteResultItem.Bet -> drawDivider(
                            parent,
                            index,
                            left,
                            right,
                            c,
                            dividerNormal
                        )
                        adapter.items[i] is RouletteResultItem.Header -> drawDivider(
                            parent,
                            index,
                            left,
                            right,
                            c,
                            dividerThick
                        )
                    }
                }
            }
        }
    }

    private fun drawDivider(
        parent: RecyclerView, i: Int, left: Int, right: Int, c: Canvas, divider: Drawable
    ) {
        val child: View = parent.getChildAt(i)
        val params = child.layoutParams as RecyclerView.LayoutParams
        // The divider starts just below the child's bottom margin and is as tall as the drawable's
        // intrinsic height.
        val top = child.bottom + params.bottomMargin
        val bottom: Int = top + divider.intrinsicHeight
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }
}
