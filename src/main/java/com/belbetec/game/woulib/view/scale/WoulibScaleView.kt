/*
 * Draws a horizontal ruler of multiplier ticks that keeps the current multiplier at the horizontal
 * centre. Assigning state calls onStateUpdated, which starts a linear ValueAnimator from the
 * previous multiplier to the new one. Each frame of the animator stores the interpolated value in
 * _currentMultiplier and invalidates the view, and onDraw lays out ticks and labels around that
 * value.
 */
package com.belbetec.game.woulib.view.scale

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withSave
import com.belbetec.game.woulib.R
import com.belbetec.util.orZero
import java.math.BigDecimal
import kotlin.properties.Delegates

class WoulibScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        const val VALUE_HOLDER_MULTIPLIER = "multiplier"
        private const val ANIMATION_DURATION = 200L
        private const val LIMIT = 10
    }

    /**
     * Read when an animator is built, so a change takes effect from the next state assignment.
     */
    var updateDuration: Long = ANIMATION_DURATION

    /**
     * The observer runs on every assignment, even one equal to the current value, so each set
     * restarts the animation.
     */
    var state: WoulibScaleState by Delegates.observable(
        initialValue = WoulibScaleState.InGame(BigDecimal.ZERO)
    ) { _, oldValue, newValue ->
        onStateUpdated(oldValue, newValue)
    }

    private val scaleShortLineHeight =
        resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_10)
    private val scaleLongLineHeight =
        resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_14)
    private val scaleTextPosition =
        resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_18)

    /**
     * Written by onStateUpdated and by each animator frame, and read by onDraw.
     */
    private var _currentMultiplier: Float = 0f

    private val paintLine: Paint = Paint()
    private val paintTextScaleMultiplier: Paint = Paint()

    /**
     * These are fractions of the view width. 0.5 centres the current multiplier, each whole step
     * is 8% of the width, and the sub-ticks are 1.6% apart.
     */
    private val initialShift = 0.5f
    private val stepSize = 0.08f
    private val stepSizeSub = stepSize / 5

    /**
     * Reused by every label measurement, so drawing allocates no Rect per frame.
     */
    private val textBounds = Rect()

    private var animator: ValueAnimator? = null

    init {
        paintLine.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, com.belbetec.common.R.color.white)
            style = Paint.Style.STROKE
            strokeWidth = resources
                .getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_1)
                .toFloat()
        }
        paintTextScaleMultiplier.apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, com.belbetec.common.R.color.white)
            typeface = ResourcesCompat.getFont(
                context,
                com.belbetec.design.R.font.space_grotesk_bold
            )
            textSize = resources.getDimension(R.dimen.text_size_woulib_scale)
        }
    }

    /**
     * The animation starts from the old multiplier only when the old state has the same subtype.
     * For example, InGame 3.2 followed by WaitingForTheNextGame 3.2 animates from 0 to 3.2. Any
     * draw before the first frame shows the target.
     */
    internal fun onStateUpdated(oldValue: WoulibScaleState, newValue: WoulibScaleState) {
        if (newValue is WoulibScaleState.WaitingForTheNextGame) {
            val newMultiplier = newValue.multiplier
            val oldMultiplier =
                (oldValue as? WoulibScaleState.WaitingForTheNextGame)?.multiplier
            _currentMultiplier = newMultiplier.toFloat()
            animateMultiplier(
                oldValue = oldMultiplier.orZero().toFloat(),
                newValue = newMultiplier.toFloat()
            )
        } else if (newValue is WoulibScaleState.InGame) {
            val newMultiplier = newValue.multiplier
            val oldMultiplier = (oldValue as? WoulibScaleState.InGame)?.multiplier
            _currentMultiplier = newMultiplier.toFloat()
            animateMultiplier(
                oldValue = oldMultiplier.orZero().toFloat(),
                newValue = newMultiplier.toFloat()
            )
        }
    }

    private fun animateMultiplier(oldValue: Float, newValue: Float) {
        // Cancelling first stops an older animator from overwriting _currentMultiplier after the
        // new one starts.
        animator?.cancel()
        val animationHolder = PropertyValuesHolder.ofFloat(
            VALUE_HOLDER_MULTIPLIER,
            oldValue,
            newValue
        )
        animator = ValueAnimator().apply {
            setValues(animationHolder)
            duration = updateDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The key must match the holder's name, or getAnimatedValue returns null and the
                // cast throws.
                _currentMultiplier = it.getAnimatedValue(VALUE_HOLDER_MULTIPLIER) as Float
                invalidate()
            }
        }
        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.withSave {
            if (isInEditMode) {
                canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR)
            }

            // Truncates toward zero, so 2.7 gives 2.
            val middleStep = _currentMultiplier.toInt()

            // Draw ticks and labels for LIMIT steps on each side of the current multiplier
            val startStep = middleStep - LIMIT
            val endStep = middleStep + LIMIT

            // Negative steps are skipped. Of up to 21 steps, those near the ends fall outside the
            // canvas and are clipped.
            for (step in ((if (startStep < 0) 0 else startStep)..endStep)) {
                // For example, with current 2.5, step 2 lands at 0.5 + (2 − 2.5) × 0.08 = 0.46 of
                // the width, and step 3 at 0.54.
                val mainShiftPx = (initialShift - _currentMultiplier * stepSize + step * stepSize)
                val mainShift = mainShiftPx * canvas.width
                drawLine(
                    mainShift,
                    canvas.height - scaleLongLineHeight.toFloat(),
                    mainShift,
                    canvas.height.toFloat(),
                    paintLine
                )
                // Four short ticks to the right of the main tick split each step into fifths.
                for (i in 1..4) {
                    val subShift = mainShift + (i * stepSizeSub * canvas.width)
                    drawLine(
                        subShift,
                        canvas.height - scaleShortLineHeight.toFloat(),
                        subShift,
                        canvas.height.toFloat(),
                        paintLine
                    )
                }

                // The label is the whole step number, with its baseline scaleTextPosition above
                // the bottom edge.
                canvas.drawTextCentredHorizontally(
                    paint = paintTextScaleMultiplier,
                    textBounds = textBounds,
                    text = step.toString(),
                    cx = mainShift,
                    cy = canvas.height - scaleTextPosition.toFloat()
                )
            }
        }
    }
}
