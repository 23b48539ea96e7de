/*
 * Text view with a two-layer background: a full-size back drawable and a front drawable inset by
 * backgroundScale pixels, so the back shows as a border around the front. Both drawables come from
 * XML attributes when given, otherwise from the orange defaults. The layers are first built when
 * backgroundScale is assigned, because its initial value skips the setter.
 */
package com.belbetec.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belbetec.base.R

class RouletteButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private lateinit var _background: AnimatableInsetDrawable
    private var backOfBackground: Drawable =
        ContextCompat.getDrawable(context, R.drawable.background_roulette_button_orange_back)!!
    private var frontOfBackground: Drawable =
        ContextCompat.getDrawable(context, R.drawable.background_roulette_button_orange_front)!!

    var backgroundScale =
        context.resources.getDimensionPixelSize(R.dimen.padding_6).toFloat()
        set(value) {
            field = value
            updateButtonBackground()
        }

    // Runs after the property initializers, so attribute drawables replace the defaults before any
    // background is built.
    init {
        if (attrs != null) {
            val typedArray =
                context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteButton, 0, 0)
            try {
                typedArray.getDrawable(R.styleable.RouletteButton_backOfBackground)?.let {
                    backOfBackground = it
                }
                typedArray.getDrawable(R.styleable.RouletteButton_frontOfBackground)?.let {
                    frontOfBackground = it
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    private fun updateButtonBackground() {
        val scale = backgroundScale.toInt()
        if (!::_background.isInitialized) {
            _background = AnimatableInsetDrawable(frontOfBackground, scale, scale, scale, scale)
            // Only the front layer is wrapped, so later scale changes move the front while the
            // back keeps its bounds.
            background = LayerDrawable(arrayOf(backOfBackground, _background))
        }
        _background.setInsets(scale, scale, scale, scale)
    }
}
