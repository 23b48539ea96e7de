/*
 * Shows one selectable Keno number as a square cell whose look follows a KenoButtonState. Setting
 * state refreshes the drawable state, so onCreateDrawableState adds the matching custom state
 * attribute for the background selectors. It also swaps the font and starts the scale animation
 * for Draw and Win. Setting number updates the inner text, and onMeasure forces the cell square
 * and scales the text to its side.
 */
package com.belbetec.keno.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.belbetec.keno.R

class KenoButtonNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Single-attribute arrays merged into the drawable state; Unchecked has none, so it shows the
     * default drawables.
     */
    private val STATE_BUTTON_CHECKED = intArrayOf(R.attr.state_button_checked)
    private val STATE_BUTTON_DRAW = intArrayOf(R.attr.state_button_draw)
    private val STATE_BUTTON_WIN = intArrayOf(R.attr.state_button_win)

    private val textViewNumber: TextView

    private val scaleAnimation: Animation

    init {
        scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.bet_view_animation2).apply {
            interpolator =
                LinearInterpolator() // for smooth animation
        }

        // Inflates the layout into this frame, so textViewNumber can only be looked up after this
        // call.
        inflate(context, R.layout.button_number, this)

        textViewNumber = findViewById(R.id.textViewNumber)
    }

    var number: Int = 0
        set(value) {
            field = value
            // Zero or negative numbers leave the cell blank rather than showing the value.
            textViewNumber.text = if (value > 0) value.toString() else ""
        }

    var state: KenoButtonState = KenoButtonState.Unchecked
        set(value) {
            // Assigning the same state again does nothing, so the font lookup and the animation
            // are not repeated for an unchanged state.
            if (field != value) {
                field = value

                refreshDrawableState()

                when (field) {
                    KenoButtonState.Unchecked,
                    KenoButtonState.Checked -> {
                        textViewNumber.typeface =
                            ResourcesCompat.getFont(
                                context,
                                R.font.roc_grotesk_condensed
                            )
                    }

                    KenoButtonState.Draw,
                    KenoButtonState.Win -> {
                        textViewNumber.typeface =
                            ResourcesCompat.getFont(
                                context,
                                R.font.dragster_no_digger
                            )

                        textViewNumber.startAnimation(scaleAnimation)
                    }
                }
            }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room for the single custom state
        // attribute added below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        // The base constructor can call this before the state property is initialised, so the
        // value is read as nullable here.
        when (state as KenoButtonState?) {
            KenoButtonState.Checked -> {
                mergeDrawableStates(drawableState, STATE_BUTTON_CHECKED)
            }

            KenoButtonState.Draw -> {
                mergeDrawableStates(drawableState, STATE_BUTTON_DRAW)
            }

            KenoButtonState.Win -> {
                mergeDrawableStates(drawableState, STATE_BUTTON_WIN)
            }

            else -> {

            }
        }

        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure child views first
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Uses the smaller of the two offered sizes as the side, e.g. 120 by 90 px gives a 90 px
        // square with 54 px text.
        val specSize = MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))

        textViewNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, specSize * 0.6f)

        // Measures again with exact square specs so the frame and its children take the square
        // size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY)
        )
    }
}
