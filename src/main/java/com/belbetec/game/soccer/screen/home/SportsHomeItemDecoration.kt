/*
 * Sets spacing and draws dividers for a RecyclerView whose adapter is a SportsHomeAdapter, based
 * on each row's view type. getItemOffsets gives presets rows a top and bottom margin of the
 * dimen_8 size. onDraw draws the decorator_fixtures drawable under each visible child except
 * presets rows and event rows followed directly by presets. Both methods do nothing when the
 * adapter is some other type.
 */
package com.belbetec.game.soccer.screen.home

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.home.adapter.SPORTS_HOME_ITEM_LAYOUT_RES_EVENT
import com.belbetec.game.soccer.screen.home.adapter.SPORTS_HOME_ITEM_LAYOUT_RES_PRESETS
import com.belbetec.game.soccer.screen.home.adapter.SportsHomeAdapter

class SportsHomeItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable
    private val topBottomMargin: Int

    init {
        // A missing drawable throws Resources.NotFoundException when the decoration is
        // constructed.
        divider = ContextCompat.getDrawable(context, R.drawable.decorator_fixtures)
            ?: throw Resources.NotFoundException("Drawable is not found.")
        topBottomMargin = context.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_8)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter as? SportsHomeAdapter ?: return
        val position = parent.getChildAdapterPosition(view)

        // Rows that are being removed or not yet bound report NO_POSITION. Returning here means
        // getItemViewType is never called with -1.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val itemViewType = adapter.getItemViewType(position)
        // A presets row gets the margin above and below it. Every other row gets 0, which clears
        // any offsets left in the reused outRect.
        val margin = if (itemViewType == SPORTS_HOME_ITEM_LAYOUT_RES_PRESETS) {
            topBottomMargin
        } else {
            0
        }
        outRect.bottom = margin
        outRect.top = margin
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The divider spans the list width inside its left and right padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        val adapter = parent.adapter as? SportsHomeAdapter ?: return

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val position = parent.getChildAdapterPosition(child)

            val itemViewType = adapter.getItemViewType(position)
            // The next type is read only when position + 1 < itemCount. For example, with 5
            // items, position 4 gets null, so only the presets check decides.
            val nextItemViewType = if (position + 1 < adapter.itemCount) {
                adapter.getItemViewType(position + 1)
            } else {
                null
            }

            // No divider under presets, nor under an event that is followed by presets
            val shouldDraw =
                !(itemViewType == SPORTS_HOME_ITEM_LAYOUT_RES_PRESETS || itemViewType == SPORTS_HOME_ITEM_LAYOUT_RES_EVENT &&
                        nextItemViewType == SPORTS_HOME_ITEM_LAYOUT_RES_PRESETS)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            if (shouldDraw) {
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            } else {
                // Rows that get no divider have the drawable's bounds zeroed instead of drawn.
                divider.setBounds(0, 0, 0, 0)
            }
        }
    }
}
