/*
 * Paints a divider drawable across the list's padded width just below each visible row, skipping
 * the row at the adapter's last position.
 */
package app.screen.papersale.transactions

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the divider under each row of the paper-sale transactions except the last one.
 */
class PSTransactionItemDecoration(context: Context, @DrawableRes dividerRes: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * A missing drawable fails at construction rather than at draw time.
     */
    private val divider = ContextCompat.getDrawable(context, dividerRes)
        ?: throw RuntimeException("Drawable is not found.")

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // With 5 items lastPosition is 4, so rows 0–3 get dividers. With no adapter it is -1 and
        // nothing is drawn. Rows without an adapter position (-1) are skipped too.
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildAdapterPosition(child)
            if (childPosition < 0 || childPosition >= lastPosition) continue

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
