/*
 * Shows the total of a list of chips as a single centered ChipViewWithCustomValue in secondary
 * mode. Assigning chips or availableChips calls drawChips, which sums the values, creates the
 * child on first use with a size chosen by rouletteType, and removes all children when the sum is
 * not positive. rouletteType is read from the style attribute at construction.
 */
package com.belbetec.game.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.children
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.RouletteChip
import com.belbetec.game.roulette.game.RouletteChipMode
import com.belbetec.game.roulette.game.RouletteType

class RouletteChipStack @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Only read when the child chip is created, so changing it later does not resize an existing
     * child.
     */
    var rouletteType: RouletteType = RouletteType.Regular
    var availableChips: List<Int> = emptyList()
        set(value) {
            field = value

            // Redraws the current chips so the same total is shown with a chip picked from the new
            // list.
            drawChips(chips)
        }

    var chips: List<RouletteChip> = emptyList()
        set(value) {
            field = value

            drawChips(value)
        }

    private val shift = resources.getDimensionPixelOffset(R.dimen.roulette_chip_stack_shift)

    init {
        with(
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.RouletteChipStack,
                    0,
                    0
                )
        ) { parseStyle(this) }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // The attribute integer is used as an index into the enum values; a number outside that
        // range throws ArrayIndexOutOfBoundsException.
        rouletteType = RouletteType.values()[typedArray.getInteger(
            R.styleable.RouletteChipStack_roulette_type,
            RouletteType.Regular.ordinal
        )]

        typedArray.recycle()
    }

    private fun drawChips(newChips: List<RouletteChip>) {
        // Chips of 5, 10 and 25 give 40; an empty list gives 0 and clears the stack.
        val sumOfChips = newChips.sumBy { it.value }
        // Only the first child of this type is reused; other children are ignored here.
        var stackChip = children.mapNotNull { it as? ChipViewWithCustomValue }.firstOrNull()
        if (sumOfChips <= 0) {
            if (stackChip != null) {
                // Clears every child, not only the stack chip.
                removeAllViews()
            }
            return
        }

        if (stackChip == null) {
            val size = when (rouletteType) {
                RouletteType.Regular -> resources.getDimensionPixelSize(R.dimen.roulette_table_chip_size_regular)
                RouletteType.Mini -> resources.getDimensionPixelSize(R.dimen.roulette_table_chip_size_mini)
            }

            stackChip = ChipViewWithCustomValue(context)
            stackChip.mode = RouletteChipMode.Secondary
            val params = LayoutParams(size, size)
            params.gravity = Gravity.CENTER
            stackChip.layoutParams = params
            addView(stackChip)
        }

        // The list is set before the value so the value setter picks from the current list; a
        // newly created child starts at 0, so its first positive sum animates.
        stackChip.availableChips = availableChips
        stackChip.value = sumOfChips
    }
}
