/*
 * Adds spacing and divider lines between wager rows and groups consecutive Wager items that share
 * a game type. getItemOffsets gives each row top and bottom padding, except the last row and a
 * Wager followed by a Wager of the same game type. onDraw paints a divider under each visible row,
 * skipping the last row, select-all rows and that same in-group case. Both methods read items
 * through LotteryWagersAdapter.getItem, so the RecyclerView must use that adapter or the cast
 * fails.
 */
package com.belbetec.game.lottery.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.app.WagerItem

class LotteryWagersItemDecoration : RecyclerView.ItemDecoration {

    private val divider: Drawable
    private var paddingTopBottom: Int


    /**
     * Takes the divider from the theme's android.R.attr.listDivider drawable. The styled attribute
     * array is recycled right after it is read.
     */
    constructor(context: Context, padding: Int) {
        paddingTopBottom = padding
        val array = context.obtainStyledAttributes(ATTRS)
        divider = array.getDrawable(0) ?: throw RuntimeException("Divider not found")
        array.recycle()
    }

    /**
     * Loads the divider from the given drawable resource instead of the theme, and throws if the
     * resource yields no drawable.
     */
    constructor(context: Context, resId: Int, padding: Int) {
        paddingTopBottom = padding
        divider = ContextCompat.getDrawable(context, resId) ?: throw RuntimeException("Divider not found")
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as LotteryWagersAdapter

        // Both are adapter counts and positions, so every row gets its offsets whether or not all
        // items are laid out.
        val childCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)

        // For example, take items Wager(game A), Wager(A), Wager(B). Position 0 gets no offset
        // because the next row shares game A. Position 1 gets padding above and below because B
        // differs. Position 2 is last, so it gets none. A row at NO_POSITION (-1) gets an empty
        // rect only when the adapter is empty; otherwise it gets padding.
        if (position == childCount - 1) {
            outRect.setEmpty()
            return
        }
        if (position in 0 until childCount - 1) {
            val next = adapter.getItem(position + 1)
            val current = adapter.getItem(position)
            if (current is WagerItem.Wager && next is WagerItem.Wager) {
                if (next.bet.gameType == current.bet.gameType) {
                    outRect.setEmpty()
                    return
                }
            }
        }
        outRect.bottom = paddingTopBottom
        outRect.top = paddingTopBottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val adapter = parent.adapter as LotteryWagersAdapter

        // As in getItemOffsets, positions are adapter positions, so rows are drawn whether or not
        // all items are laid out.
        val childCount = adapter.itemCount
        for (index in 0 until parent.childCount) {
            val i = parent.getChildAdapterPosition(parent.getChildAt(index))
            if (i == RecyclerView.NO_POSITION || i == childCount - 1) continue
            if (i in 0 until childCount - 1) {
                val next = adapter.getItem(i + 1)
                val current = adapter.getItem(i)
                if (current is WagerItem.MaryajSelectAllBets) {
                    continue
                }
                if (current is WagerItem.Wager && next is WagerItem.Wager) {
                    if (next.bet.gameType == current.bet.gameType) {
                        continue
                    }
                }
            }
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is intrinsicHeight tall.
            // It spans the parent's width inside its horizontal padding.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
