/*
 * Compound layout that inflates the booster layout and shows three multipliers as one string in a
 * nested multiplier view. Assigning multipliers rebuilds that text. Each time the view is attached
 * to a window, its height is forced to a fixed dimension.
 */
package com.belbetec.game.soccer.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.common.R.dimen.dimen_26
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteConfigHolder
import com.belbetec.game.soccer.screen.cart.booster.holder.BorletteMultiplierHolder
import java.math.BigDecimal

class SoccerBoosterWelcomeView : ConstraintLayout {

    private val viewMultiplier: SoccerBorletteMultiplierView
    /**
     * The setter does not run for this initializer, so the child text stays unset until
     * multipliers is first assigned.
     */
    var multipliers: BorletteMultiplierHolder = BorletteConfigHolder(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
        set(value) {
            field = value
            updateView()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)


    init {
        inflate(context, R.layout.view_booster_forward, this)
        viewMultiplier = findViewById(R.id.viewMultipliers)
    }

    private fun updateView() {
        // toInt drops any fraction, so multipliers of 2.5, 10 and 100 show as "2•10•100".
        val multiplierText = "${multipliers.multiplier1.toInt()}" +
                "\u2022" +
                "${multipliers.multiplier2.toInt()}" +
                "\u2022" +
                "${multipliers.multiplier3.toInt()}"
        viewMultiplier.text = multiplierText
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = this.layoutParams
        // Replaces whatever height the parent gave the view with a fixed value, on every attach.
        layoutParams.height = resources.getDimensionPixelSize(dimen_26)
        this.layoutParams = layoutParams
    }
}
