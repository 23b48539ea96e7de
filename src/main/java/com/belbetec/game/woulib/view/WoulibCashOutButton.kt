/*
 * Shows a cash-out label and a money-formatted amount, with a currency icon drawn at the end of
 * the amount text. Assigning amount rewrites both texts, and assigning currency swaps the end icon
 * without touching the text. Setters run only on assignment, so the layout's own texts stay until
 * amount is first set.
 */
package com.belbetec.game.woulib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.common.util.toMoneyDecimalFormat
import com.belbetec.game.woulib.R
import java.math.BigDecimal

class WoulibCashOutButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Drawable resource id shown after the amount text; 0 clears the icon.
     */
    var currency: Int = 0
        set(value) {
            field = value
            textViewSubTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, value, 0)
        }

    var amount: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            updateView()
        }

    private val textViewTitle: TextView
    private val textViewSubTitle: TextView

    init {
        inflate(context, R.layout.view_woulib_button_cash_out, this)
        textViewTitle = findViewById(R.id.buttonPlayTitle)
        textViewSubTitle = findViewById(R.id.buttonPlaySubTitle)
        setBackgroundResource(R.drawable.b_woulib_button_cash_out)
    }

    private fun updateView() {
        // The title is rewritten on every amount change.
        textViewTitle.text = "CASH OUT"
        textViewSubTitle.text = amount.toMoneyDecimalFormat()
    }
}
