/*
 * Shows a crash-style multiplier as "X" plus the formatted value, with a background tint chosen
 * from that value. updateMultiplier is the entry point. The animated path interpolates linearly
 * from the last requested value to the new one, updating text and tint on every frame. The direct
 * path cancels any running animation and sets both at once. At most one animator is kept; it is
 * cancelled by the next update or on detach. The height is always forced to dimen_40.
 */
package com.belbetec.game.woulib.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.common.util.toCrashMultiplierFormat
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.getCrashMultiplierColorRes
import com.belbetec.util.setBackgroundTint
import java.math.BigDecimal

class WoulibMultiplierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Last requested target, not the value on screen mid-animation, so a new animation starts from
     * the previous target.
     */
    private var multiplier: BigDecimal = BigDecimal.ONE

    /**
     * Suppose updates arrive every updateTime ms and updateTime is 200. Each animation then lasts
     * 300 ms, so the next update cancels it before it ends.
     */
    var updateTime: Long = TIME_BETWEEN_WOULIB_MULTIPLIER_UPDATES

    private val textViewMultiplier: TextView
    private var animator: Animator? = null

    init {
        inflate(context, R.layout.view_woulib_multiplier, this)
        textViewMultiplier = findViewById(R.id.textViewMultiplier)
        setBackgroundResource(R.drawable.b_woulib_multiplier_view)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A second pass keeps the width spec but forces an exact height, replacing the first
        // pass's result.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_40),
                MeasureSpec.EXACTLY
            )
        )
    }

    private fun onMultiplierUpdated(oldValue: BigDecimal, newValue: BigDecimal) {
        animator?.cancel()
        val anim = ValueAnimator.ofFloat(oldValue.toFloat(), newValue.toFloat())
        anim.duration = updateTime + 100
        anim.interpolator = LinearInterpolator()
        anim.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            // Going through the float's string gives a short decimal such as 1.25 rather than the
            // float's full binary expansion.
            textViewMultiplier.text = "X" + BigDecimal(value.toString()).toCrashMultiplierFormat()
            setBackgroundTint(getCrashMultiplierColorRes(value))
        }
        anim.start()
        animator = anim
    }

    fun updateMultiplier(newValue: BigDecimal, animated: Boolean) {
        Log.d("MUL", "updateMultiplier: $newValue $animated")
        val oldValue = multiplier
        multiplier = newValue
        if (animated) {
            onMultiplierUpdated(oldValue, newValue)
        } else {
            // Cancelling stops a running animation from overwriting this value on its next frame.
            animator?.cancel()
            textViewMultiplier.text = "X" + newValue.toCrashMultiplierFormat()
            setBackgroundTint(getCrashMultiplierColorRes(newValue))
        }
    }

    override fun onDetachedFromWindow() {
        // Stops frame callbacks from updating the views once they are off screen.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
