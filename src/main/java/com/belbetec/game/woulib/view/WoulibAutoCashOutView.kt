/*
 * Compound view showing an auto-cash-out multiplier as "X" plus the formatted selectedValue.
 * Tapping the value swaps in an EditText. Each keystroke re-validates the entry against minMax,
 * and the background turns to the not-ok style while the entry is out of range. The Done key or
 * commitValue() ends editing. A valid entry goes to onValueCommited, and an invalid one falls back
 * to selectedValue. selectedValue is never written here, so the owner must set it for the display
 * to change.
 */
package com.belbetec.game.woulib.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belbetec.game.woulib.R
import com.belbetec.common.util.toCrashMultiplierFormat
import com.belbetec.util.hideKeyboard
import com.belbetec.util.orZero
import com.belbetec.util.showKeyboard

import java.math.BigDecimal

class WoulibAutoCashOutView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * This block must stay above the findViewById fields. Kotlin runs initializers in declaration
	 * order, so the layout has to be inflated before those lookups run.
	 */
	init {
		inflate(context, R.layout.view_woulib_auto_cash_out, this)
	}

	private val textViewValue: TextView = findViewById(R.id.textViewValue)
	private val editTextValue: EditText = findViewById(R.id.editTextValue)
	private val backgroundValue: View = findViewById(R.id.backgroundValue)

	/**
	 * Called only for an in-range value. Invalid entries never reach it.
	 */
	var onValueCommited: ((BigDecimal) -> Unit)? = null
	private var isEditMode: Boolean = false
	private var isValid: Boolean = false

	var selectedValue: BigDecimal? = null
		set(value) {
			field = value
			updateView()
		}

	/**
	 * Both bounds are inclusive. With the defaults, 1 and 10000 pass and 0.5 fails.
	 */
	var minMax: Pair<BigDecimal, BigDecimal> = BigDecimal.ONE to 10_000.toBigDecimal()

	var isControlEnabled: Boolean = true
		set(value) {
			field = value
			isEnabled = value
			backgroundValue.isEnabled = value
		}

	init {
		setBackgroundResource(R.drawable.b_woulib_panel_light)
		backgroundValue.setOnClickListener {
			if (isControlEnabled) {
				switchEditMode(true)
			}
		}
		editTextValue.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				// toBigDecimalOrNull gives null for empty or unparsable text, and orZero() then
				// supplies the value that is validated.
				val newValue = s?.toString()?.toBigDecimalOrNull().orZero()
				validate(newValue)
				updateView()
			}

			override fun beforeTextChanged(
				s: CharSequence?,
				start: Int,
				count: Int,
				after: Int
			) {
			}

			override fun onTextChanged(
				s: CharSequence?,
				start: Int,
				before: Int,
				count: Int
			) {
			}
		})

		// Returns true for every action, so the EditText consumes each editor action, not only
		// Done.
		editTextValue.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				editTextValue.hideKeyboard()
				editTextValue.clearFocus()
				commitValue()
				switchEditMode(false)
			}

			true
		}
		updateView()
	}

	/**
	 * runCommand receives the committed value, or selectedValue.orZero() when the entry is
	 * rejected.
	 */
	fun commitValue(runCommand: (BigDecimal) -> Unit = {}) {
		val newValue = editTextValue.text?.toString()
			?.toBigDecimalOrNull()
			.orZero()
		validate(newValue)
		updateView()
		if (isValid) {
			onValueCommited?.invoke(newValue)
			switchEditMode(false)
			runCommand(newValue)
		} else {
			// This re-validates the kept value so that isValid matches what stays displayed.
			validate(selectedValue.orZero())
			updateView()
			switchEditMode(false)
			runCommand(selectedValue.orZero())
		}
	}

	private fun validate(newValue: BigDecimal) {
		minMax.run {
			isValid = newValue >= first && newValue <= second
		}
	}

	private fun switchEditMode(mode: Boolean) {
		if (mode) {
			isEditMode = true
			textViewValue.visibility = View.GONE
			editTextValue.visibility = View.VISIBLE
			// setText fires the TextWatcher, which validates the prefilled value and recolours the
			// view immediately.
			editTextValue.setText(selectedValue?.toCrashMultiplierFormat() ?: "")
			// Posted so that focus, the keyboard and the cursor move run after the visibility
			// change has been handled.
			editTextValue.post {
				editTextValue.requestFocus()
				editTextValue.showKeyboard()
				editTextValue.setSelection(editTextValue.length())
			}

		} else {
			isEditMode = false
			textViewValue.visibility = View.VISIBLE
			editTextValue.visibility = View.GONE
		}
	}

	private fun updateView() {
		// A null selectedValue leaves just "X".
		textViewValue.text = "X" + (selectedValue?.toCrashMultiplierFormat() ?: "")
		if (isEditMode) {
			// Error colours appear only while editing. Outside edit mode, the view always shows
			// the ok style, whatever isValid holds.
			if (isValid) {
				backgroundValue.setBackgroundResource(R.drawable.b_woulib_auto_cash_out_value_ok)
				textViewValue.setTextColor(ContextCompat.getColor(context, R.color.woulib_text_dark))
				editTextValue.setTextColor(ContextCompat.getColor(context, R.color.woulib_text_dark))
			} else {
				backgroundValue.setBackgroundResource(R.drawable.b_woulib_auto_cash_out_value_not_ok)
				textViewValue.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
				editTextValue.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
			}

		} else {
			backgroundValue.setBackgroundResource(R.drawable.b_woulib_auto_cash_out_value_ok)
			textViewValue.setTextColor(ContextCompat.getColor(context, R.color.woulib_text_dark))
			editTextValue.setTextColor(ContextCompat.getColor(context, R.color.woulib_text_dark))
		}
	}
}
