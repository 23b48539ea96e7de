/*
 * Stepper showing a text value between minus and plus buttons. Taps never change the value here;
 * they report Decrease or Increase through onStepperValueChangeRequested, and the owner must set
 * value to show a change. isStepperEnabled switches the view and both buttons together.
 */
package com.belbetec.game.woulib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.game.woulib.R
import com.belbetec.playerapp.base.util.StepperOperation

class WoulibStepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The initial "-" is drawn by the updateView call in init.
     */
    var value: String = "-"
        set(value) {
            field = value
            updateView()
        }

    var isStepperEnabled: Boolean = true
        set(value) {
            field = value
            // minus and plus check this flag, so disabling blocks requests even if a click still
            // gets through.
            isEnabled = value
            buttonMinus.isEnabled = value
            buttonPlus.isEnabled = value
        }

    private val textViewWager: TextView
    private val buttonMinus: AppCompatImageView
    private val buttonPlus: AppCompatImageView

    /**
     * When null, taps have no effect.
     */
    var onStepperValueChangeRequested : ((StepperOperation) -> Unit)? = null

    init {
        inflate(context, R.layout.view_woulib_stepper, this)

        textViewWager = findViewById(R.id.textViewWager)
        buttonMinus = findViewById(R.id.buttonMinus)
        buttonPlus = findViewById(R.id.buttonPlus)

        buttonMinus.setOnClickListener { minus() }
        buttonPlus.setOnClickListener { plus() }

        buttonMinus.soundEffectsEnabled = false
        buttonPlus.soundEffectsEnabled = false

        updateView()
    }

    private fun updateView() {
        textViewWager.text = value
    }

    private fun minus() {
        // The container's own enabled state gates the request, including when isEnabled was set
        // directly and not through isStepperEnabled.
        if (!isEnabled) return
        onStepperValueChangeRequested?.invoke(StepperOperation.Decrease)
    }

    private fun plus() {
        if (!isEnabled) return
        onStepperValueChangeRequested?.invoke(StepperOperation.Increase)
    }
}
