/*
 * Shows one drawn number as a square cell with a framed background. Setting value shows the digit
 * and plays a scale animation chosen by lightMode. Setting it to zero or below clears the cell and
 * deselects it. lightMode swaps the text color list and refreshes drawable state, and onMeasure
 * squares the cell and sizes the text from its side.
 */
package com.belbetec.game.keno.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belbetec.playerapp.base.R

import kotlin.math.min

class KenoWinningBoardNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var value = 0
        set(value) {
            field = value
            // The setter only clears selection for empty values; callers set isSelected after
            // assigning a positive value, as KenoWinningBoardView does.
            textViewValue.text = if (value > 0) value.toString() else ""
            if (value <= 0) isSelected = false
            else if (lightMode) textViewValue.startAnimation(scaleAnimationLightMode)
            else textViewValue.startAnimation(scaleAnimationDarkMode)
        }

    var lightMode: Boolean = false
        set(value) {
            field = value
            // A color state list is used so the text color can follow the selected state set by
            // the board.
            val colorRes = if (value) com.belbetec.game.keno.R.color.keno_win_button_text_light_mode
            else com.belbetec.game.keno.R.color.keno_win_button_text_dark_mode
            textViewValue.setTextColor(
                ContextCompat.getColorStateList(context, colorRes)
            )
            refreshDrawableState()
        }

    private val textViewValue: TextView
    /**
     * Both animations are loaded for every cell so switching lightMode needs no reload; each cell
     * plays the one matching its current mode.
     */
    private val scaleAnimationDarkMode = AnimationUtils
        .loadAnimation(context, com.belbetec.playerapp.base.R.anim.bet_view_animation)
        .also { it.interpolator = LinearInterpolator() }
    private val scaleAnimationLightMode = AnimationUtils
        .loadAnimation(context, com.belbetec.playerapp.base.R.anim.bet_view_animation2)
        .also { it.interpolator = LinearInterpolator() }

    init {
        inflate(context, com.belbetec.game.keno.R.layout.view_keno_bet_number, this)
        setBackgroundResource(com.belbetec.game.keno.R.drawable.background_frame)
        textViewValue = findViewById(com.belbetec.game.keno.R.id.textViewValue)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // A 80x90 px spec gives size 80 and 56 px text, and the cell is then measured as exactly
        // 80x80.
        val size = min(width, height)
        textViewValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.7f)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }
}
