/*
 * Shows one roulette chip between increase and decrease buttons inflated from a layout. Button
 * clicks never change the shown chip. They only report a StepperOperation through
 * onStepperValueChangeRequested, and the owner is expected to respond by assigning selectedValue.
 * That setter then pushes the chip into the inner ChipView.
 */
package com.belbetec.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.base.util.StepperOperation
import com.belbetec.roulette.R
import com.belbetec.roulette.game.RouletteChip

class ChipStepperView : ConstraintLayout {

    private val chipView: ChipView
    private val buttonIncrease: View
    private val buttonDecrease: View

    var onStepperValueChangeRequested: ((operation: StepperOperation) -> Unit)? = null

    /**
     * The Chip2 initializer does not run the setter, so the inner ChipView keeps its own chip
     * until the first assignment.
     */
    var selectedValue = RouletteChip.Chip2
        set(value) {
            field = value
            onValueUpdated()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_stepper_chip, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.KenoStepper, 0, 0)
        parseStyle(typedArray)
        typedArray.recycle()

        minimumWidth = resources.getDimensionPixelSize(R.dimen.keno_stepper_min_width)

        chipView = findViewById(R.id.chipView)
        buttonDecrease = findViewById(R.id.buttonDecrease)
        buttonIncrease = findViewById(R.id.buttonIncrease)

        buttonIncrease.setOnClickListener {
            // Child buttons receive clicks even when this parent is disabled, so each listener
            // checks the stepper's own enabled state, which parseStyle reads from the
            // android:enabled attribute.
            if (!isEnabled) return@setOnClickListener
            onStepperValueChangeRequested?.invoke(StepperOperation.Increase)
        }

        buttonDecrease.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            onStepperValueChangeRequested?.invoke(StepperOperation.Decrease)
        }
    }

    private fun parseStyle(styleArray: TypedArray) {
        isEnabled = styleArray.getBoolean(R.styleable.KenoStepper_android_enabled, true)
    }

    private fun onValueUpdated() {
        chipView.chip = selectedValue
    }
}
