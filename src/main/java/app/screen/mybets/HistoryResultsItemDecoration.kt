/*
 * Separates runs of bets from the same game in a list backed by a BaseBetAdapter. For each child,
 * getItemOffsets and onDraw compare its bet's game with the next adapter item's game. When the
 * games differ and the item is not last, the item gets paddingTopBottom above and below, and the
 * divider is painted under it. Both methods cast the adapter to BaseBetAdapter, so the decoration
 * fits only such lists.
 */
package app.screen.mybets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.bet.base.BaseBetAdapter
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.common.BaseViewHolder

/*
 * Draws a divider between bets of different games.
 */
class HistoryResultsItemDecoration : RecyclerView.ItemDecoration {
    private val paddingTopBottom: Int
    private val divider: Drawable

    constructor(context: Context, resId: Int, padding: Int) {
        this.paddingTopBottom = padding
        // getDrawable may return null; throwing here means onDraw never has to handle a missing
        // divider.
        divider = ContextCompat.getDrawable(context, resId) ?: throw RuntimeException("Divider not found")
    }

    constructor(context: Context, padding: Int) {
        this.paddingTopBottom = padding
        val styledAttributes = context.applicationContext.obtainStyledAttributes(ATTRS)
        // Index 0 is the only entry of ATTRS, the theme's listDivider drawable. The typed array is
        // recycled once the drawable has been read.
        divider = styledAttributes.getDrawable(0) ?: throw RuntimeException("Divider not found")
        styledAttributes.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as BaseBetAdapter<Bet, BaseViewHolder<Bet>>
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = adapter.itemCount - 1

        // Positions are compared with the adapter's item count, as only some items may be laid out.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // The last item has no successor to compare with, so it gets no spacing; with 5 items,
        // lastPosition is 4.
        if (position == lastPosition) {
            outRect[0, 0, 0] = 0
            return
        }
        if (position in 0..lastPosition) {
            // Position is below lastPosition here, so position + 1 is still a valid adapter index.
            val nextItem: Bet = adapter.getItem(position + 1)
            val item: Bet = adapter.getItem(position)
            if (nextItem.game == item.game) {
                outRect[0, 0, 0] = 0
                return
            }
        }
        // Only top and bottom are set, so left and right keep the values outRect already holds.
        outRect.top = paddingTopBottom
        outRect.bottom = paddingTopBottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val adapter = parent.adapter as BaseBetAdapter<Bet, BaseViewHolder<Bet>>
        val lastPosition = adapter.itemCount - 1

        for (index in 0 until parent.childCount) {
            val i = parent.getChildAdapterPosition(parent.getChildAt(index))
            if (i != lastPosition && i != RecyclerView.NO_POSITION) {
                // Games A, A, B: position 0 is skipped because it matches position 1, position 1
                // gets a divider, and position 2 is last.
                if (i in 0 until lastPosition) {
                    val nextItem: Bet = adapter.getItem(i + 1)
                    val item: Bet = adapter.getItem(i)
                    if (nextItem.game == item.game) {
                        continue
                    }
                }
                val child = parent.getChildAt(index)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin, is as tall as its
                // intrinsic height and spans the parent's padded width.
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
