/*
 * Spaces and separates a list of bets by game. getItemOffsets pads an item above and below when
 * the next item has a different game, and onDraw paints the divider just below such an item. Both
 * read items through the adapter, which must be a BaseBetAdapter of Bet or the cast throws. The
 * divider comes from the theme's listDivider or from a given drawable resource, and a missing one
 * throws at construction.
 */
package com.belbetec.playerapp.mybets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.common.BaseViewHolder

class BetsItemDecoration : RecyclerView.ItemDecoration {
    private var divider: Drawable

    private var paddingTopBottom: Int

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    constructor(context: Context, padding: Int) {
        paddingTopBottom = padding

        // This reads listDivider from the context's theme, and the TypedArray must be recycled
        // once the drawable is taken.
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        divider = styledAttributes.getDrawable(0) ?: throw RuntimeException("Divider not found")
        styledAttributes.recycle()
    }

    constructor(context: Context, @DrawableRes res: Int, padding: Int) {
        paddingTopBottom = padding

        divider = ContextCompat.getDrawable(context, res) ?: throw RuntimeException("Divider not found")
    }

    // Spacing is only added between items of different games.
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter: BaseBetAdapter<Bet, BaseViewHolder<Bet>> = parent.adapter as BaseBetAdapter<Bet, BaseViewHolder<Bet>>
        val itemCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)

        // Positions are compared with the adapter's item count, as only some items may be laid out.
        if (position == RecyclerView.NO_POSITION) return

        // The last item never gets spacing. For games A, A, B: position 0 is followed by A and
        // gets nothing, position 1 is followed by B and gets padding on both sides, and position 2
        // is last.
        if (position == itemCount - 1) {
            outRect.setEmpty()
            return
        }

        if (position >= 0 && position < itemCount - 1) {
            if (adapter.getItem(position + 1).game == adapter.getItem(position).game) {
                outRect.setEmpty()
                return
            }
        }

        outRect.bottom = paddingTopBottom
        outRect.top = paddingTopBottom
    }

    /**
     * This draws beneath the item views, for the laid-out children only, with the same game rule
     * as getItemOffsets, so dividers fall where padding was added.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val adapter: BaseBetAdapter<Bet, BaseViewHolder<Bet>> = parent.adapter as BaseBetAdapter<Bet, BaseViewHolder<Bet>>

        val itemCount = adapter.itemCount

        for (index in 0 until parent.childCount) {
            val i = parent.getChildAdapterPosition(parent.getChildAt(index))
            if (i == RecyclerView.NO_POSITION) continue
            if (i == itemCount - 1) continue

            if (i < itemCount - 1 && i + 1 < itemCount) {
                if (adapter.getItem(i + 1).game == adapter.getItem(i).game) {
                    continue
                }
            }

            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts at the child's bottom edge plus its margin, inside the bottom
            // offset, and spans the parent's width minus its horizontal padding.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
