/*
 * Shows one drawn number on the winning board as a square framed cell. Setting value writes the
 * text and plays a scale animation chosen by lightMode, or blanks and deselects the cell for zero.
 * Setting lightMode swaps the text colour list, and isSelected, set by the board, picks the
 * matched look. onMeasure keeps the cell square with text at 70% of its side.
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

import androidx.core.content.ContextCompat

import com.belbetec.keno.R

class KenoWinningBoardNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textViewValue: TextView

    /**
     * Dark mode uses bet_view_animation and light mode bet_view_animation2; both are loaded once
     * and reused on every reveal.
     */
    private val scaleAnimationDarkMode: Animation
    private val scaleAnimationLightMode: Animation

    init {
        scaleAnimationDarkMode =
            AnimationUtils.loadAnimation(context, R.anim.bet_view_animation).apply {
                interpolator = LinearInterpolator() // for smooth animation
            }

        scaleAnimationLightMode =
            AnimationUtils.loadAnimation(context, R.anim.bet_view_animation2).apply {
                interpolator = LinearInterpolator() // for smooth animation
            }

        inflate(context, R.layout.view_keno_bet_number, this)
        setBackgroundResource(R.drawable.background_frame)

        textViewValue = findViewById(R.id.textViewValue)
    }

    var lightMode: Boolean = false
        set(value) {
            field = value

            // Colour state lists, so the text colour can also change with the selected state.
            textViewValue.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    if (value) R.color.keno_win_button_text_light_mode else R.color.keno_win_button_text_dark_mode
                )
            )

            refreshDrawableState()
        }

    var value: Int = 0
        set(value) {
            field = value

            textViewValue.text = if (value > 0) value.toString() else ""

            // Any positive value restarts the animation, even if it equals the previous value; a
            // zero or negative value clears isSelected so an emptied cell loses its matched look.
            if (value <= 0) {
                isSelected = false
            } else if (lightMode) {
                textViewValue.startAnimation(scaleAnimationLightMode)
            } else {
                textViewValue.startAnimation(scaleAnimationDarkMode)
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The side is the smaller offered size, e.g. 80 by 100 px gives an 80 px square with 56 px
        // text.
        val specSize =
            MeasureSpec.getSize(widthMeasureSpec).coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))

        textViewValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, specSize * 0.7f)

        super.onMeasure(
            MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(specSize, MeasureSpec.EXACTLY)
        )
    }
}
