/*
 * Bet button that shows a fixed "BET" title over amount in money format. Assigning amount rewrites
 * both texts.
 */
package com.belbetec.game.woulib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belbetec.game.woulib.R
import com.belbetec.common.util.toMoneyDecimalFormat

import java.math.BigDecimal

class WoulibBetButton @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	var amount: BigDecimal = BigDecimal.ZERO
		set(value) {
			field = value
			updateView()
		}

	/**
	 * Inflation must come before the findViewById fields below, because initializers run in
	 * declaration order.
	 */
	init {
		inflate(context, R.layout.view_woulib_button_bet, this)
	}

	private val textViewTitle: TextView = findViewById(R.id.buttonPlayTitle)
	private val textViewSubTitle: TextView = findViewById(R.id.buttonPlaySubTitle)

	init {
		setBackgroundResource(R.drawable.b_woulib_button_play)
	}

	/**
	 * This runs only when amount is assigned. The initial ZERO does not go through the setter, so
	 * it writes nothing.
	 */
	private fun updateView() {
		textViewTitle.text = "BET"
		textViewSubTitle.text = amount.toMoneyDecimalFormat()
	}
}
