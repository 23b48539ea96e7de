/*
 * Draws a drawable as a divider under each visible row of a list backed by OddSectionsAdapter,
 * across the width inside the padding. No divider is drawn under a Section that is directly
 * followed by a Header, or under a child with no valid adapter position. Nothing is drawn at all
 * when the adapter is of another type.
 */
package com.belbetec.game.soccer.screen.home

import android.content.Context
import android.graphics.Canvas
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.soccer.screen.details.OddSectionsAdapter
import com.belbetec.game.soccer.screen.details.SoccerMatchDetails

class OddsSectionsItemDecoration(context: Context, @DrawableRes dividerRes: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * A missing drawable fails when the decoration is built rather than later while drawing.
     */
    private val divider = ContextCompat.getDrawable(context, dividerRes)
        ?: throw RuntimeException("Drawable is not found.")

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        val adapter = parent.adapter as? OddSectionsAdapter ?: return

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // This is RecyclerView.NO_POSITION (-1) for a child with no adapter position, and the
            // range check below skips the divider for it.
            val childPosition = parent.getChildAdapterPosition(child)

            // No divider between the last section of a group and the next header
            var shouldDrawDivider = true
            if (childPosition in 0 until adapter.itemCount) {
                val rowItem = adapter.getItem(childPosition)
                // The last item has no next item, so it still gets a divider. For the rows
                // [Header, Section, Section, Header, Section], dividers go under positions 0, 1, 3
                // and 4, but not under 2.
                val nextRowItem = when (childPosition < adapter.itemCount - 1) {
                    true -> adapter.getItem(childPosition + 1)
                    else -> null
                }
                if (rowItem is SoccerMatchDetails.Section && nextRowItem is SoccerMatchDetails.Header) {
                    shouldDrawDivider = false
                }
            } else {
                shouldDrawDivider = false
            }

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider begins just below the child's bottom margin, and its height is the
            // drawable's intrinsic height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            if (shouldDrawDivider) {
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            } else {
                divider.setBounds(0, 0, 0, 0)
            }
        }
    }
}
