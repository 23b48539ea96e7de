package com.belbetec.game.roulette.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.game.roulette.R
import com.belbetec.game.roulette.game.RouletteChip
import com.belbetec.game.roulette.game.RouletteChipInfo
import com.belbetec.playerapp.base.util.StepperOperation

/**
 * Stepper widget, used for choosing a roulette chip.
 */
class ChipStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The views are assigned in init after inflation, so the layout must contain buttonDecrease,
     * buttonIncrease and chipView.
     */
    private val buttonDecrease: View
    private val buttonIncrease: View
    private val chipView: ChipView

    /**
     * Triggers if user presses on stepper buttons. It's up to you to provide
     * a new value of the stepper.
     */
    var onStepperValueChangeRequested: ((StepperOperation) -> Unit)? = null

    /**
     * Selected value of the stepper.
     */
    var selectedValue: RouletteChip = RouletteChip(1, RouletteChipInfo.Chip1)
        set(value) {
            // The initial value is stored without running this setter, so chipView keeps its own
            // default until the first assignment.
            field = value
            onValueUpdated()
        }

    init {
        inflate(context, R.layout.view_stepper_chip, this)

        // Parsing styles.
        with(
            context.theme.obtainStyledAttributes(
                attrs, com.belbetec.playerapp.base.R.styleable.KenoStepper, 0, 0
            )
        ) { parseStyle(this) }

        minimumWidth = resources.getDimensionPixelSize(
            com.belbetec.playerapp.base.R.dimen.keno_stepper_min_width
        )

        chipView = findViewById(R.id.chipView)

        buttonDecrease = findViewById(R.id.buttonDecrease)
        buttonIncrease = findViewById(R.id.buttonIncrease)

        // Click handler for the buttons.
        buttonIncrease.setOnClickListener {
            // Disabling this layout does not disable its child buttons, so clicks still arrive and
            // are dropped here.
            if (!isEnabled) return@setOnClickListener

            onStepperValueChangeRequested?.invoke(StepperOperation.Increase)
        }

        buttonDecrease.setOnClickListener {
            if (!isEnabled) return@setOnClickListener

            onStepperValueChangeRequested?.invoke(StepperOperation.Decrease)
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // Allows to change enabled state.
        isEnabled = typedArray.getBoolean(
            com.belbetec.playerapp.base.R.styleable.KenoStepper_android_enabled, true
        )

        // The array is recycled here and must not be read after this call.
        typedArray.recycle()
    }

    private fun onValueUpdated() {
        // Drawing new value.
        chipView.chip = selectedValue
    }
}
