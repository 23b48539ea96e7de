/*
 * A fixed-size horizontal chip that shows a currency flag and code. Assigning currency refills
 * both text views, while Points clears them.
 */
package com.belbetec.common.view.currency

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.R

class CurrencyIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textViewCurrencyFlag: TextView
    private val textViewCurrencyCode: TextView

    /**
     * The setter does not run for this initial value, so the text views keep their inflated text
     * until the first assignment.
     */
    var currency: CurrencyViewCurrency = CurrencyViewCurrency.Points
        set(value) {
            field = value
            updateView()
        }

    init {
        // Inflating into this view must come before the findViewById calls, because the two
        // TextViews only exist after it.
        inflate(context, R.layout.view_currency_indicator, this)

        textViewCurrencyFlag = findViewById(R.id.textViewCurrencyFlag)
        textViewCurrencyCode = findViewById(R.id.textViewCurrencyCode)

        setBackgroundResource(R.drawable.background_view_currency_indicator)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call still measures the children. Afterwards the view's own size is forced to
        // the dimension resources, whatever the parent's specs are.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            resources.getDimensionPixelSize(R.dimen.currency_indicator_width),
            resources.getDimensionPixelSize(R.dimen.currency_indicator_height)
        )
    }

    private fun updateView() {
        when (val curr = currency) {
            is CurrencyViewCurrency.Points -> {
                // Points shows neither a flag nor a code, so both texts are set to null.
                textViewCurrencyCode.text = null
                textViewCurrencyFlag.text = null
            }
            is CurrencyViewCurrency.Currency -> {
                textViewCurrencyCode.setText(curr.currency)
                textViewCurrencyFlag.setText(curr.flag)
            }
        }
    }

}
