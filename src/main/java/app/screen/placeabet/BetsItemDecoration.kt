/*
 * Adds spacing and a divider line between bets in a RecyclerView whose adapter is a BaseBetAdapter
 * of Bet. It adds them only where the game changes from one bet to the next. The spacing and the
 * drawing both look up neighbouring bets by position and treat a child's index as its adapter
 * position. For that reason they do nothing unless every adapter item is currently attached as a
 * child.
 */
package app.screen.placeabet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.view.bet.base.BaseBetAdapter
import com.belbetec.playerapp.base.api.model.Bet
import com.belbetec.playerapp.base.common.BaseViewHolder

class BetsItemDecoration : RecyclerView.ItemDecoration {

    /**
     * The line drawn between game groups, taken either from the theme's listDivider attribute or
     * from a given drawable resource.
     */
    private var divider: Drawable

    private var paddingTopBottom: Int

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

    constructor(context: Context, paddingTopBottom: Int) {
        // Reads the listDivider attribute from the context theme. The typed array is recycled once
        // the drawable has been taken from it.
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0) ?: throw RuntimeException("Divider not found")
        this.paddingTopBottom = paddingTopBottom
        a.recycle()
    }

    constructor(context: Context, @DrawableRes resId: Int, paddingTopBottom: Int) {
        divider = ContextCompat.getDrawable(context, resId)
            ?: throw RuntimeException("Divider not found")
        this.paddingTopBottom = paddingTopBottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This unchecked cast fails at runtime if the list uses any other adapter type.
        val adapter = parent.adapter as BaseBetAdapter<Bet, BaseViewHolder<Bet>>
        val itemsCount = parent.childCount
        val position = parent.getChildAdapterPosition(view)
        // If only some items are attached, child indices no longer match adapter positions, so the
        // view gets no offsets.
        if (itemsCount != adapter.itemCount) {
            return
        }
        // The last bet gets no spacing below it.
        if (position == itemsCount - 1) {
            outRect.setEmpty()
            return
        }

        // No spacing between consecutive bets of the same game
        if (position >= 0 && position < itemsCount - 1) {
            val next = adapter.getItem(position + 1) as Bet
            val item = adapter.getItem(position) as Bet
            if (next.game == item.game) {
                outRect.setEmpty()
                return
            }
        }
        // Bets that end a game group get padding above and below. For games A, A, B, the first A
        // gets nothing, the second A gets padding, and B, being last, gets nothing.
        outRect.bottom = paddingTopBottom
        outRect.top = paddingTopBottom
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val adapter = parent.adapter as BaseBetAdapter<Bet, BaseViewHolder<Bet>>
        val itemsCount = parent.childCount
        if (itemsCount != adapter.itemCount) {
            return
        }

        // Here childIndex is used as the adapter position, which is valid only because of the
        // count check above.
        for (childIndex in 0 until itemsCount) {
            if (childIndex == itemsCount - 1) {
                continue
            }

            if (childIndex >= 0 && childIndex < itemsCount - 1) {
                val next = adapter.getItem(childIndex + 1) as Bet
                val item = adapter.getItem(childIndex) as Bet
                if (next.game == item.game) {
                    continue
                }
            }

            val child = parent.getChildAt(childIndex)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just under the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
