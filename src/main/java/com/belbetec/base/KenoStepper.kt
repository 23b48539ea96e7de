/*
 * Provides a compound stepper control that shows a text value between decrease and increase
 * buttons, with an optional badge area. The view does not change its own value: a button click is
 * turned into a StepperOperation and handed to onStepperValueChangeRequested, and the owner
 * decides whether to write a new selectedValue back. Writing selectedValue is what refreshes the
 * shown text. The enabled state comes from the XML attributes and gates both buttons.
 */
package com.belbetec.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.playerapp.base.util.StepperOperation

@SuppressLint("CustomViewStyleable")
class KenoStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Is called when the increase or decrease button of an enabled [KenoStepper] is clicked.
     * Implementer decides whether and how to update the value.
     */
    var onStepperValueChangeRequested: ((StepperOperation) -> Unit)? = null

    /**
     * The setter writes the new text straight into the text view; null clears the shown text.
     */
    var selectedValue: String? = null
        set(value) {
            field = value
            onValueUpdated()
        }

    /**
     * Each non-null id is inflated and appended to the badge container, and earlier badges stay
     * until the id is set to null, which removes every child.
     */
    @LayoutRes
    var badgeViewId: Int? = null
        set(value) {
            field = value
            if (value == null) {
                viewBadge.removeAllViews()
            } else {
                viewBadge.addView(LayoutInflater.from(context).inflate(value, viewBadge, false))
            }
        }

    private val textViewValue: TextView
    private val viewBadge: FrameLayout
    private val buttonDecrease: View
    private val buttonIncrease: View

    init {
        // The layout must be inflated before the findViewById calls below, or they find nothing.
        inflate(context, R.layout.view_keno_stepper, this)
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.KenoStepper, 0, 0
        )
        parseStyle(styledAttributes)
        // The TypedArray is recycled only after parseStyle has read from it.
        styledAttributes.recycle()
        setBackgroundResource(R.drawable.background_stepper)
        minimumWidth = resources.getDimensionPixelSize(R.dimen.keno_stepper_min_width)
        // find views
        textViewValue = findViewById(R.id.textViewValue)
        viewBadge = findViewById(R.id.viewBadge)
        buttonDecrease = findViewById(R.id.buttonDecrease)
        buttonIncrease = findViewById(R.id.buttonIncrease)
        // assign listeners
        buttonIncrease.setOnClickListener {
            // Clicks on a disabled stepper are dropped, and the callback is not invoked.
            if (isEnabled) {
                onStepperValueChangeRequested?.invoke(StepperOperation.Increase)
            }
        }
        buttonDecrease.setOnClickListener {
            if (isEnabled) {
                onStepperValueChangeRequested?.invoke(StepperOperation.Decrease)
            }
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // Defaults to enabled when the XML sets no android:enabled attribute.
        isEnabled = typedArray.getBoolean(R.styleable.KenoStepper_android_enabled, true)
    }

    private fun onValueUpdated() {
        textViewValue.text = selectedValue
    }
}
