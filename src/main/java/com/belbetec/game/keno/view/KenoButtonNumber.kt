/*
 * Draws one square keno number cell whose look follows its KenoButtonState. Setting state adds a
 * custom drawable state through onCreateDrawableState, and it switches the font between
 * Unchecked/Checked and Draw/Win. Entering Draw or Win also plays a scale animation. onMeasure
 * forces the cell square and sizes the digits from its side.
 */
package com.belbetec.game.keno.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.belbetec.game.keno.R

import kotlin.math.min

class KenoButtonNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Zero or a negative number shows an empty cell instead of the digit.
     */
    var number = 0
        set(value) {
            field = value
            textViewNumber.text = if (value > 0) value.toString() else ""
        }

    var state: KenoButtonState = KenoButtonState.Unchecked
        set(value) {
            // Assigning the current state again does nothing, so the animation does not restart
            // and the font is not reloaded.
            if (field != value) {
                field = value
                // This rebuilds the drawable state through onCreateDrawableState below, which
                // reads the field just set.
                refreshDrawableState()
                when(value) {
                    KenoButtonState.Unchecked,
                    KenoButtonState.Checked -> textViewNumber.typeface = ResourcesCompat
                        .getFont(context, com.belbetec.design.R.font.roc_grotesk_condensed)
                    KenoButtonState.Draw,
                    KenoButtonState.Win -> {
                        textViewNumber.typeface = ResourcesCompat
                            .getFont(context, com.belbetec.design.R.font.dragster_no_digger)
                        // The same Animation instance is reused, so a new Draw/Win change restarts
                        // it rather than stacking another one.
                        textViewNumber.startAnimation(scaleAnimation)
                    }
                }
            }
        }

    private val textViewNumber: TextView
    private val STATE_BUTTON_CHECKED = intArrayOf(R.attr.state_button_checked)
    private val STATE_BUTTON_DRAW = intArrayOf(R.attr.state_button_draw)
    private val STATE_BUTTON_WIN = intArrayOf(R.attr.state_button_win)

    private val scaleAnimation = AnimationUtils
        .loadAnimation(context, com.belbetec.playerapp.base.R.anim.bet_view_animation2)
            .also {
                it.interpolator = LinearInterpolator()
            }

    init {
        inflate(context, R.layout.button_number, this)
        textViewNumber = findViewById(R.id.textViewNumber)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(
            extraSpace + 1
        )
        when(state) {
            KenoButtonState.Checked -> View.mergeDrawableStates(
                drawableState, STATE_BUTTON_CHECKED
            )
            KenoButtonState.Draw -> View.mergeDrawableStates(
                drawableState, STATE_BUTTON_DRAW
            )
            KenoButtonState.Win -> View.mergeDrawableStates(
                drawableState, STATE_BUTTON_WIN
            )
            else -> {}
        }
        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The smaller side wins. For example, a 120x100 px spec gives size 100, 60 px text, and a
        // forced 100x100 cell.
        val size = min(width, height)
        textViewNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.6f)
        // The second measure pass replaces the first with exact square specs, so the children are
        // laid out in the square.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }
}
