/*
 * Shows a bet footer with an amount, a prize and a currency icon, inflated from a layout into this
 * ConstraintLayout. Callers push values in through the properties and methods, and each one writes
 * straight to the child views. setPrize recolours the prize text, its drawables and the currency
 * icon together.
 */
package com.belbetec.playerapp.mybets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.base.view.compose.currency.CurrencyView
import java.math.BigDecimal
import com.belbetec.common.R as CommonR

class BetsFooterView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // This block runs before the field initializers below, so findViewById can find the inflated
    // children; with it after them, the non-null fields would fail to initialize.
    init {
        inflate(context, R.layout.view_bets_footer, this)
    }

    private val textViewAmount: TextView = findViewById(R.id.textViewAmount)
    private val textViewPrize: TextView = findViewById(R.id.textViewPrize)
    private val viewCurrencyPrize: CurrencyView = findViewById(R.id.viewCurrencyPrize)
    private val textViewLabel: TextView = findViewById(R.id.textViewLabel)

    // The initial value does not run the setter, so the currency view keeps its layout default
    // until the first assignment.
    var winCurrencyIcon: CurrencyViewCurrency = CurrencyViewCurrency.Currency()
        set(value) {
            field = value
            viewCurrencyPrize.currency = value
        }

    // The false default likewise hides nothing; visibility changes only on assignment.
    var showPrize = false
        set(value) {
            field = value
            textViewPrize.visibility = if (value) VISIBLE else GONE
            viewCurrencyPrize.visibility = if (value) VISIBLE else GONE
        }

    fun setAmount(value: Long) {
        textViewAmount.text = value.toString()
    }

    fun setPrize(value: Long) {
        val colorGreen = ContextCompat.getColor(context, CommonR.color.cool_green)
        val colorBlack = ContextCompat.getColor(context, CommonR.color.black)

        when {
            // Only a positive prize is formatted, in green; zero or a negative value shows a black
            // dash.
            value.orZero() > 0 -> {
                textViewPrize.setTextColor(colorGreen)
                textViewPrize.compoundDrawables.filterNotNull().forEach {
                    // mutate keeps the tint from reaching other views that share this drawable's
                    // state.
                    it.mutate()
                    it.setTint(colorGreen)
                }
                textViewPrize.text = BigDecimal.valueOf(value)
                    .toMoneyFlooredFormat()
                viewCurrencyPrize.tint = colorGreen
            }
            else -> {
                textViewPrize.setTextColor(colorBlack)
                textViewPrize.compoundDrawables.filterNotNull().forEach {
                    it.mutate()
                    it.setTint(colorBlack)
                }
                textViewPrize.text = "-"
                viewCurrencyPrize.tint = colorBlack
            }
        }
    }

    fun set16Width(enabled: Boolean) {
        // The cast requires ConstraintLayout params on the label; reassigning them requests a new
        // layout with the chosen start margin.
        textViewLabel.layoutParams = (textViewLabel.layoutParams as LayoutParams).apply {
            marginStart = when {
                enabled -> resources.getDimensionPixelSize(CommonR.dimen.dimen_16)
                else -> resources.getDimensionPixelSize(CommonR.dimen.dimen_50)
            }
        }

    }
}
