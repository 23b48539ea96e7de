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

/**
 * Gives bet rows a dimen_1 gap below them, and draws a normal divider under bets and a thick one
 * under headers. The last row gets neither.
 */
class RouletteResultsItemDecoration(
    context: Context,
    @DrawableRes normalDividerRes: Int,
    @DrawableRes thickDividerRes: Int
) : RecyclerView.ItemDecoration() {

    private val dividerNormal = ContextCompat.getDrawable(context, normalDividerRes) ?: throw RuntimeException("Divider not found")
    private val dividerThick = ContextCompat.getDrawable(context, thickDividerRes) ?: throw RuntimeException("Divider not found")

    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.dimen_1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as RouletteResultsAdapter
        val childCount = parent.childCount
        val position = parent.getChildAdapterPosition(view)

        // Positions near the end can only be recognised once every adapter item is an attached
        // child. Until then no offset is applied.
        if (childCount != adapter.itemCount) {
            // not every item is laid out as a child yet
            return
        }

        if (position == childCount - 1) {
            // last item, reset offset and exit
            outRect.setEmpty()
            return
        }

        // Bets get a gap except at the last two positions. With 5 children, positions 0 to 2
        // qualify. A negative position (view not bound) falls through to an empty offset.
        if (position >= 0 && position < childCount - 2) {
            val item = adapter.items[position]
            if (item is RouletteResultItem.Bet) {
                // only bets get a bottom offset
                outRect.bottom = dividerHeight
                return
            }
        }

        outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        val adapter = parent.adapter as RouletteResultsAdapter
        val childCount = parent.childCount

        if (childCount != adapter.itemCount) {
            // not every item is laid out as a child yet
            return
        }

        for (i in 0 until childCount) {
            // The last child never gets a divider below it.
            if (i == childCount - 1 || i >= childCount - 1 || i + 1 >= childCount) {
                continue
            }

            // The child index is used as the adapter position. This holds only because every item
            // is a child, as checked above.
            when (adapter.items[i]) {
                is RouletteResultItem.Bet -> {
                    drawDivider(parent, i, dividerLeft, dividerRight, c, dividerNormal)
                }
                is RouletteResultItem.Header -> {
                    drawDivider(parent, i, dividerLeft, dividerRight, c, dividerThick)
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
        // The divider starts below the child's bottom margin and is as tall as the drawable's
        // intrinsic height.
        val dividerTop = child.bottom + params.bottomMargin
        val dividerBottom = dividerTop + divider.intrinsicHeight
        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
        divider.draw(c)
    }
}
