package com.belbetec.game.bigsix.results

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a normal divider below Bet rows and a thick one below Header rows, never below the last
 * row.
 */
class BigSixResultsItemDecoration(
	context: Context,
	@DrawableRes resIdNormal: Int,
	@DrawableRes resIdThick: Int,
) : RecyclerView.ItemDecoration() {

	/**
	 * A missing drawable throws here, at construction time.
	 */
	private val dividerNormal =
		ContextCompat.getDrawable(context, resIdNormal) ?: throw RuntimeException("Divider not found")

	private val dividerThick =
		ContextCompat.getDrawable(context, resIdThick) ?: throw RuntimeException("Divider not found")

	private val dividerHeight =
		context.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_1)

	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State
	) {
		// The adapter must be a BigSixResultsAdapter, or this cast throws.
		val adapter = parent.adapter as BigSixResultsAdapter
		val childCount = adapter.itemCount
		val position = parent.getChildAdapterPosition(view)

		// Positions are compared against the adapter's item count, since children are attached
		// one by one during layout and a long list attaches only some of them.
		if (position == RecyclerView.NO_POSITION) {
			return
		}

		// With 5 items, only positions 0 to 3 that hold a Bet or a Header get the bottom offset.
		// Position 4 gets none.
		if (position == childCount - 1) {
			// No divider after last item.
			outRect.setEmpty()
		} else if (position !in 0 until childCount - 1 || (adapter.items[position] !is RouletteResultItem.Bet && adapter.items[position] !is RouletteResultItem.Header)) {
			// No divider after items other than Bet and Header.
			outRect.setEmpty()
		} else {
			// We got a Bet or Header item, add some bottom offset for drawing the divider.
			outRect.bottom = dividerHeight
		}
	}

	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		val dividerLeft = parent.paddingLeft
		val dividerRight = parent.width - parent.paddingRight
		val adapter = parent.adapter as BigSixResultsAdapter
		val childCount = adapter.itemCount

		(0 until parent.childCount)
			.forEach { index ->
				val position = parent.getChildAdapterPosition(parent.getChildAt(index))
				// No divider after the last item, nor under a view that has no position.
				if (position in 0 until childCount - 1) {
					// Only Bet and Header rows get a divider. Any other item type is skipped.
					if (adapter.items[position] is RouletteResultItem.Bet) {
						drawDivider(parent, index, dividerLeft, dividerRight, c, dividerNormal)
					} else if (adapter.items[position] is RouletteResultItem.Header) {
						drawDivider(parent, index, dividerLeft, dividerRight, c, dividerThick)
					}
				}
			}
	}

	private fun drawDivider(
		parent: RecyclerView,
		index: Int,
		dividerLeft: Int,
		dividerRight: Int,
		c: Canvas,
		divider: Drawable
	) {
		val child = parent.getChildAt(index)
		val params = child.layoutParams as RecyclerView.LayoutParams
		val dividerTop = child.bottom + params.bottomMargin
		// Height comes from the drawable's intrinsic height, not from dividerHeight.
		val dividerBottom = dividerTop + divider.intrinsicHeight

		divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
		divider.draw(c)
	}
}
