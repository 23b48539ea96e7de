/*
 * Shows one roulette number as a label, using a regular or a mini text view depending on the
 * roulette type. The type and number can come from XML attributes, and assigning number re-renders
 * the label. highlight sets the view activated and schedules a reset on the view's handler, and
 * detaching cancels that reset.
 */
package com.belbetec.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.belbetec.roulette.R
import com.belbetec.roulette.game.ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION
import com.belbetec.roulette.game.RouletteNumber
import com.belbetec.roulette.game.RouletteType

class RouletteNumberView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	/**
	 * Every assignment, including the one from parseStyle, re-renders through updateButton; only
	 * assigning number triggers this.
	 */
	var number: RouletteNumber? = null
		set(value) {
			field = value
			updateButton()
		}
	
	var rouletteType: RouletteType = RouletteType.Regular

	private val textViewNumberRegular: TextView
	private val textViewNumberMini: TextView
	
	init {
		inflate(context, R.layout.view_roulette_number, this)
		
		textViewNumberRegular = findViewById(R.id.textViewNumberRegular)
		textViewNumberMini = findViewById(R.id.textViewNumberMini)
		
		val padding = context.resources.getDimensionPixelSize(R.dimen.padding_4)
		setPadding(padding, padding, padding, padding)
		
		val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteNumberView, 0, 0)
		parseStyle(typedArray)
		typedArray.recycle()
	}
	
	private fun parseStyle(typedArray: TypedArray) {
		// The type is read before the number because the number setter renders with the current
		// rouletteType; the attribute integer indexes RouletteType.values() and defaults to
		// Regular's ordinal.
		rouletteType =
			RouletteType.values()[typedArray.getInteger(R.styleable.RouletteNumberView_roulette_type, RouletteType.Regular.ordinal)]
		number = RouletteNumber.fromValue(
			typedArray.getInteger(
				R.styleable.RouletteNumberView_table_number,
				RouletteNumber.N_0.value
			)
		)
	}
	
	private fun updateButton() {
		// A null number leaves the previous text, background and visibility unchanged.
		if (number != null) {
			textViewNumberRegular.text = number!!.number
			textViewNumberMini.text = number!!.number
			
			// Both views get the text, but only the visible one gets the color background for its
			// size.
			if (rouletteType == RouletteType.Regular) {
				textViewNumberRegular.setBackgroundResource(
					rouletteType.numbersMeta.color(number!!).backgroundRegular
				)
				textViewNumberRegular.isVisible = true
				textViewNumberMini.isVisible = false
			} else {
				textViewNumberMini.setBackgroundResource(
					rouletteType.numbersMeta.color(number!!).backgroundMini
				)
				textViewNumberRegular.isVisible = false
				textViewNumberMini.isVisible = true
			}
		}
	}
	
	private val deHighlightNumbers = Runnable {
		isActivated = false
	}
	
	override fun onDetachedFromWindow() {
		handler.removeCallbacks(deHighlightNumbers)
		super.onDetachedFromWindow()
	}
	
	fun highlight() {
		isActivated = true
		// Cancelling first restarts the timer on repeated highlights, so an older pending reset
		// cannot clear a newer highlight early.
		handler.removeCallbacks(deHighlightNumbers)
		handler.postDelayed(deHighlightNumbers, ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION)
	}
}
