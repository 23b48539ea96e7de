/*
 * Frame layout that shows the bet total for one Big Six spot as a single BetViewWithCustomValue
 * child, created lazily the first time the chips list sums above zero. Assigning chips drives
 * drawBets. The payout amount and betViewType are read only when that child is created, so set
 * them before the first positive bet. highLight and reset later recolor or remove that same child,
 * and updatePayoutVisibility forwards to it.
 */
package com.belbetec.game.bigsix.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.children
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.game.BetViewType
import com.belbetec.game.bigsix.game.BigSixChip
import com.belbetec.game.bigsix.game.BigSixType
import com.belbetec.game.bigsix.game.RouletteChipMode
import kotlin.math.min

class BigSixBetStack @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val shift: Int = resources.getDimensionPixelOffset(R.dimen.big_six_chip_stack_shift)

    private var payoutAmount: Int = 0

    /**
     * Every assignment, even of an equal list, recomputes the total and updates or clears the
     * child view.
     */
    var chips: List<BigSixChip> = listOf()
        set(chips) {
            field = chips
            drawBets(chips)
        }

    /**
     * An existing child keeps the layout and mode it was built with, even if this changes later.
     */
    var betViewType: BetViewType = BetViewType.Vertical

    init {
        val styleable = context.theme.obtainStyledAttributes(attrs, R.styleable.BigSixStack, 0, 0)
        parseStyle(styleable)
    }

    private fun parseStyle(styled: TypedArray) {
        // The integer attribute is used directly as an index into BetViewType.values(), so it must
        // lie within that enum's range or this line throws.
        betViewType = BetViewType.values()[styled.getInteger(R.styleable.BigSixStack_bet_view_type, BigSixType.Regular.ordinal)]
        styled.recycle()
    }

    /**
     * Only stored here. It reaches the screen only through the next child that drawBets creates.
     */
    fun updatePayoutAmount(payout: Int) {
        payoutAmount = payout
    }

    private fun drawBets(chips: List<BigSixChip>) {
        // The total is the sum of chip values, so chips worth 5 and 20 show 25 regardless of their
        // order.
        val allToShow = chips.sumBy { it.value }
        var container = children.filterIsInstance<BetViewWithCustomValue>().firstOrNull()
        // An empty list or a non-positive total clears the stack, but only while a child exists,
        // so repeated empty updates do nothing.
        if (allToShow <= 0) {
            if (container != null) {
                // This drops every child view, not only the container.
                removeAllViews()
                isActivated = false
            }
            return
        }
        if (container == null) {
            container = BetViewWithCustomValue(
                context, payoutAmount,
                layoutForViewType(betViewType)
            )
            container.value = allToShow
            container.mode = betViewType
            container.layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
            addView(container)
        }
        // This runs for both new and existing children, so later updates change just the displayed
        // total.
        container.value = allToShow
    }

    @LayoutRes
    private fun layoutForViewType(betViewType: BetViewType): Int {
        return when (betViewType) {
            BetViewType.Vertical -> R.layout.layout_vertical_bet_view
            BetViewType.Horizontal -> R.layout.layout_horizontal_bet_view
        }
    }

    /**
     * Shows only the last chip. Existing BigSixChipView children are rebound, missing ones are
     * added, and surplus children are removed from the end.
     */
    private fun drawChipsOld(chips: List<BigSixChip>) {
        val toShow = chips.takeLast(1)

        val reuseCount = min(toShow.size, childCount)
        children
            .filterIsInstance<BigSixChipView>()
            .take(reuseCount)
            .forEachIndexed { index, bigSixChipView ->
                bigSixChipView.chip = toShow[index]
            }

        if (childCount < toShow.size) {
            for (index in childCount until toShow.size) {
                val chip = toShow[index]
                addView(
                    BigSixChipView(context).apply {
                        this.chip = chip
                        mode = RouletteChipMode.Secondary
                        layoutParams = LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                            gravity = Gravity.CENTER
                        }
                    }
                )
            }
        }

        // With one chip and three children, the last two children are removed.
        if (childCount > toShow.size) {
            children
                .toList()
                .takeLast(childCount - toShow.size)
                .forEach(::removeView)
        }
    }

    /**
     * Restores the normal value and title colors that highLight(true) turned black.
     */
    fun reset() {
        val container = children.filterIsInstance<BetViewWithCustomValue>().firstOrNull()
        container?.updateValuesTextColor(com.belbetec.common.R.color.yellow_orange)
        container?.updateTitlesTextColor(com.belbetec.common.R.color.white)
    }

    fun updatePayoutVisibility(isShow: Boolean) {
        val container = children.filterIsInstance<BetViewWithCustomValue>().firstOrNull()
        container?.updatePayoutVisibility(isShow)
    }

    /**
     * A losing spot loses its container entirely, so the next positive chips assignment builds a
     * fresh one.
     */
    fun highLight(isWinner: Boolean) {
        val container = children.filterIsInstance<BetViewWithCustomValue>().firstOrNull()
        if (!isWinner) {
            removeView(container)
        } else {
            container?.updateValuesTextColor(com.belbetec.common.R.color.black)
            container?.updateTitlesTextColor(com.belbetec.common.R.color.black)
        }
    }
}
