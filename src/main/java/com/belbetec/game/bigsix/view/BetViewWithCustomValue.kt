/*
 * Shows a bet amount and its payout in an inflated layout, with thousands written in a "K" form.
 * Setting value or mode, and every measure pass, runs updateChipInfo. That method pulses the view
 * when the amount changed and rewrites both texts, with the payout equal to payoutAmount times
 * value.
 */
package com.belbetec.game.bigsix.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belbetec.game.bigsix.R
import com.belbetec.game.bigsix.game.BetViewType
import com.belbetec.game.bigsix.game.RouletteChipMode
import com.belbetec.game.bigsix.roundMoneyTo
import com.belbetec.playerapp.base.util.scaleViewWithReverse

class BetViewWithCustomValue @JvmOverloads constructor(
    context: Context,
    private var payoutAmount: Int,
    @LayoutRes viewLayout: Int,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are looked up after inflation in init and stay null until then, so every use goes
     * through a safe call.
     */
    private var mizView: TextView? = null
    private var payView: TextView? = null
    private var mizTitle: TextView? = null
    private var payTitle: TextView? = null

    var value: Int = 0
        set(value) {
            // The old amount is kept so updateChipInfo can tell a real change from a refresh with
            // the same amount.
            val originalValue = field
            field = value
            updateChipInfo(originalValue)
        }

    var mode: BetViewType = BetViewType.Vertical
        set(mode) {
            field = mode
            updateChipInfo(value)
        }

    init {
        // parseStyle runs before inflation, so its mode assignment calls updateChipInfo while the
        // text views are still null.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ChipView, 0, 0)
        parseStyle(typedArray)

        View.inflate(context, viewLayout,this)

        mizView = findViewById(R.id.mizValue)
        payView = findViewById(R.id.payValue)
        mizTitle = findViewById(R.id.mizTitle)
        payTitle = findViewById(R.id.payTitle)
    }

    private fun updateChipInfo(originalValue: Int) {

        // Only a changed amount plays the 150 ms pulse from 1 to 0.8 scale; refreshes from mode or
        // onMeasure pass the current value and do not animate.
        if (originalValue != value) {
            scaleViewWithReverse(
                startScale = 1f,
                endScale = 0.8f,
                duration = 150
            )
        }

        payView?.text = "--"
        mizView?.text = valueToText(value)

        updatePayoutValue(payoutAmount)
    }

    private fun updatePayoutValue(multiplier: Int) {
        // For example, payoutAmount 5 and value 200 give 1000, which is shown in the thousands
        // form; the product is Int arithmetic and wraps past Int.MAX_VALUE.
        val payout = multiplier * value
        payView?.text = valueToText(payout)
    }

    fun updateValuesTextColor(@ColorRes textColor: Int) {
        payView?.setTextColor(ContextCompat.getColor(context, textColor))
        mizView?.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun updateTitlesTextColor(@ColorRes textColor: Int) {
        payTitle?.setTextColor(ContextCompat.getColor(context, textColor))
        mizTitle?.setTextColor(ContextCompat.getColor(context, textColor))
    }

    fun updatePayoutVisibility(shouldBeVisible: Boolean) {
        // Passing true does nothing here; the payout text comes back on the next updateChipInfo.
        if (!shouldBeVisible) {
            payView?.text = "--"
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // The stored integer indexes BetViewType.values(), and an index outside that array throws;
        // the TypedArray must not be used after the recycle below.
        mode = BetViewType.values()[typedArray.getInteger(
            R.styleable.ChipView_mode,
            RouletteChipMode.Primary.mode
        )]

        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateChipInfo(value)
    }

    // Thousands are shown with a "K" suffix, capped at "99.9K"
    private fun valueToText(value: Int) =
        when {
            // For example, 150000 gives "99.9K", 1500 gives roundMoneyTo(1.5, 2) followed by "K",
            // and 999 or any negative amount is shown as plain digits.
            value >= 99999 -> "99.9K"
            value >= 1000 -> "${roundMoneyTo(value / 1000f, 2)}K"
            else ->  value.toString()
        }
}
