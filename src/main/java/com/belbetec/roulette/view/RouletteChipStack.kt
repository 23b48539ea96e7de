/*
 * Shows the total of a list of roulette chips as a single ChipViewWithCustomValue centered in a
 * frame. Assigning chips sums their values in drawChips. The first positive total lazily creates
 * the child, sized by rouletteType and drawn in Secondary mode, and later totals reuse it. A total
 * of zero or less clears the frame. The roulette type comes from the roulette_type attribute as an
 * enum ordinal.
 */
package com.belbetec.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.view.children
import com.belbetec.roulette.R
import com.belbetec.roulette.game.RouletteChip
import com.belbetec.roulette.game.RouletteChipMode
import com.belbetec.roulette.game.RouletteType
import kotlin.math.min

class RouletteChipStack : FrameLayout {

    /**
     * Read only when the child chip view is created, to pick its pixel size.
     */
    var rouletteType = RouletteType.Regular

    /**
     *  Список ставок в данном стаке.
     *  Обновляет сам контент стака при установки значения.
     */
    var chips: List<RouletteChip> = listOf()
        set(value) {
            field = value
            drawChips(value)
        }

    private val shift = resources.getDimensionPixelOffset(R.dimen.roulette_chip_stack_shift)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteChipStack, 0, 0)
        parseStyle(typedArray)
        typedArray.recycle()
    }

    private fun parseStyle(styleArray: TypedArray) {
        val type = styleArray.getInteger(R.styleable.RouletteChipStack_roulette_type, RouletteType.Regular.ordinal)
        // The stored integer indexes RouletteType.values() directly, so it must be a valid
        // ordinal; the default is Regular's ordinal.
        rouletteType = RouletteType.values()[type]
    }

    private fun drawChips(newChips: List<RouletteChip>) {
        // Chips worth 5 and 25 sum to 30, while an empty list folds to 0 and takes the clearing
        // branch below.
        val value = newChips.fold(0) { acc, chip -> acc + chip.value }
        var chipViewWithCustomValue = children
                .filterIsInstance<ChipViewWithCustomValue>()
                .firstOrNull()
        // removeAllViews clears every child, not just the chip view, and it runs only when the
        // chip view is present.
        if (value <= 0) {
            if (chipViewWithCustomValue != null) {
                removeAllViews()
            }
            return
        }

        if (chipViewWithCustomValue == null) {
            val chipSize = when (rouletteType) {
                RouletteType.Regular -> resources.getDimensionPixelSize(R.dimen.roulette_table_chip_size_regular)
                RouletteType.Mini -> resources.getDimensionPixelSize(R.dimen.roulette_table_chip_size_mini)
            }
            // Setting value inside apply moves it from 0 to the total, so the new chip plays its
            // scale animation once; the assignment at the end then sets the same total and does
            // not animate again.
            chipViewWithCustomValue = ChipViewWithCustomValue(context).apply {
                this.value = value
                mode = RouletteChipMode.Secondary
                layoutParams = FrameLayout.LayoutParams(chipSize, chipSize).apply {
                    this.gravity = Gravity.CENTER
                }
            }
            addView(chipViewWithCustomValue)
        }
        // For an existing child this is the only update, and a changed total recomputes its chip
        // image and animates.
        chipViewWithCustomValue.value = value
    }

    private fun drawChipsOld(newChips: List<RouletteChip>) {
        val toShow = newChips
                .takeLast(rouletteType.chipStackHeight)

        children
                .filterIsInstance<ChipView>()
                .take(min(toShow.size, childCount))
                .forEachIndexed { index: Int, chipView: ChipView ->
                    chipView.chip = toShow[index]
                }

        val chipSize = when (rouletteType) {
            RouletteType.Regular -> resources.getDimensionPixelSize(R.dimen.roulette_table_chip_size_regular)
            RouletteType.Mini -> resources.getDimensionPixelSize(R.dimen.roulette_table_chip_size_mini)
        }

        if (childCount < toShow.size) {
            (childCount until toShow.size)
                    .forEach { index ->
                        val chip = toShow[index]

                        val chipView = ChipView(context)

                        chipView.chip = chip
                        chipView.mode = RouletteChipMode.Secondary
                        chipView.layoutParams = FrameLayout.LayoutParams(chipSize, chipSize).apply {
                            this.gravity = Gravity.CENTER
                        }

                        chipView.translationX = index.times(shift).toFloat()

                        addView(chipView)
                    }
        }

        if (childCount > toShow.size) {
            children.toList()
                    .takeLast(childCount - toShow.size)
                    .forEach { removeView(it) }
        }
    }
}
