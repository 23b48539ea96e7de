/*
 * A compound stepper that shows a value between decrease and increase buttons, with an optional
 * badge slot. The view never changes the value itself. Button taps are only reported through
 * onStepperValueChangeRequested, and the label changes only when the owner assigns selectedValue.
 */
package com.belbetec.playerapp.base.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.base.util.orElse
import com.belbetec.playerapp.base.R
import com.belbetec.playerapp.base.util.StepperOperation

class KenoStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var selectedValue: String? = null
        set(value) {
            field = value
            onValueUpdated()
        }

    /**
     * A non-null layout id is inflated and appended to the badge frame without removing earlier
     * children; only null clears the frame.
     */
    var badgeViewId: Int? = null
        set(value) {
            field = value
            if (value == null) {
                viewBadge.removeAllViews()
            } else {
                viewBadge.addView(LayoutInflater.from(context).inflate(value, viewBadge, false))
            }
        }

    var onStepperValueChangeRequested: ((StepperOperation) -> Unit)? = null

    private val textViewValue: TextView
    private val viewBadge: FrameLayout
    private val buttonDecrease: View
    private val buttonIncrease: View

    init {
        // Inflation has to come before the findViewById calls below, which need the inflated
        // children to exist.
        inflate(context, R.layout.view_keno_stepper, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.KenoStepper, 0, 0)
        parseStyle(typedArray)
        setBackgroundResource(R.drawable.background_stepper)
        minimumWidth = resources.getDimensionPixelSize(R.dimen.keno_stepper_min_width)

        textViewValue = findViewById(R.id.textViewValue)
        viewBadge = findViewById(R.id.viewBadge)
        buttonDecrease = findViewById(R.id.buttonDecrease)
        buttonIncrease = findViewById(R.id.buttonIncrease)

        buttonIncrease.setOnClickListener {
            // Taps are dropped while the view is disabled, so a disabled stepper reports nothing.
            if (!isEnabled) return@setOnClickListener
            onStepperValueChangeRequested?.invoke(StepperOperation.Increase)
        }
        buttonDecrease.setOnClickListener {
            if (!isEnabled) return@setOnClickListener
            onStepperValueChangeRequested?.invoke(StepperOperation.Decrease)
        }
    }

    private fun parseStyle(typedArray: TypedArray) {
        // Reads android:enabled, defaulting to true, then recycles the array, so it must not be
        // touched after this call.
        isEnabled = typedArray.getBoolean(R.styleable.KenoStepper_android_enabled, true)
        typedArray.recycle()
    }

    private fun onValueUpdated() {
        textViewValue.text = selectedValue.orElse("-")
    }
}
