/*
 * Reserves space for dividers under roulette result rows and draws them. getItemOffsets gives Bet
 * and Header rows, except the last row, a bottom gap of dimen_1 pixels. onDraw paints a normal
 * divider under bets and a thick one under headers. Both methods read the items list of the
 * RouletteResultsAdapter attached to the RecyclerView, so they must agree on which rows get a
 * divider.
 */
package com.belbetec.roulette.results

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.roulette.R

class RouletteResultsItemDecoration(
    context: Context,
    @DrawableRes normalDividerRes: Int,
    @DrawableRes thickDividerRes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Both drawables are resolved once, at construction. A resource id that yields no drawable
     * fails here rather than at draw time.
     */
    private val dividerNormal = ContextCompat.getDrawable(context, normalDividerRes) ?: throw RuntimeException("Divider not found")
    private val dividerThick = ContextCompat.getDrawable(context, thickDividerRes) ?: throw RuntimeException("Divider not found")

    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any other adapter type fails this cast, so the decoration works only with
        // RouletteResultsAdapter.
        val adapter = parent.adapter as RouletteResultsAdapter
        val childCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)

        // Positions are compared against the adapter's item count, since only some items may be
        // attached as children at a time.
        if (position == RecyclerView.NO_POSITION) {
            // Views no longer bound to an adapter item report NO_POSITION, and no offset is set
            // for them here.
            return
        }

        if (position == childCount - 1) {
            // last item, reset offset and exit
            outRect.setEmpty()
            return
        }

        // Bets and headers get a gap except at the last position. With 5 items, positions 0 to
        // 3 qualify.
        if (position >= 0 && position < childCount - 1) {
            val item = adapter.items[position]
            if (item is RouletteResultItem.Bet || item is RouletteResultItem.Header) {
                // only bets and headers get a bottom offset
                outRect.bottom = dividerHeight
                return
            }
        }

        // Rows of any other item type get no gap.
        outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        // Dividers span the list's width inside its horizontal padding.
        val dividerRight = parent.width - parent.paddingRight

        val adapter = parent.adapter as RouletteResultsAdapter
        val childCount = adapter.itemCount

        for (index in 0 until parent.childCount) {
            // Children are walked by view index, but each item's type is looked up by its adapter
            // position. The range check below also skips NO_POSITION (-1).
            val i = parent.getChildAdapterPosition(parent.getChildAt(index))
            // The last item never gets a divider below it.
            if (i !in 0 until childCount - 1) {
                continue
            }

            // Item types other than Bet and Header get no divider, which matches the empty offset
            // they get in getItemOffsets.
            when (adapter.items[i]) {
                is RouletteResultItem.Bet -> {
                    drawDivider(parent, index, dividerLeft, dividerRight, c, dividerNormal)
                }
                is RouletteResultItem.Header -> {
                    drawDivider(parent, index, dividerLeft, dividerRight, c, dividerThick)
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    private fun drawDivider(parent: RecyclerView, i: Int, dividerLeft: Int, dividerRight: Int, c: Canvas, divider: Drawable) {
        val child = parent.getChildAt(i)
        val params = child.layoutParams as RecyclerView.LayoutParams
        // The divider starts just below the child's bottom margin and is as tall as the drawable's
        // intrinsic height, which can differ from the dividerHeight gap reserved in
        // getItemOffsets.
        val dividerTop = child.bottom + params.bottomMargin
        val dividerBottom = dividerTop + divider.intrinsicHeight
        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
        divider.draw(c)
    }
}
