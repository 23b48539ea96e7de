/*
 * A text button drawn as two layers: a fixed back drawable and a front drawable inset equally on
 * every side by backgroundScale, so animating that property changes the front layer's inset.
 */
package com.belbetec.playerapp.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belbetec.playerapp.base.R

class RouletteButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var backOfBackground: Drawable
    private var frontOfBackground: Drawable

    private var _background: AnimatableInsetDrawable? = null
    private var backgroundScaleValue: Float = 0f

    init {
        // The orange back and front are defaults; the layout attributes read below can replace
        // either one on its own.
        backOfBackground = ContextCompat.getDrawable(context, R.drawable.background_roulette_button_orange_back)!!
        frontOfBackground = ContextCompat.getDrawable(context, R.drawable.background_roulette_button_orange_front)!!
        backgroundScaleValue =
            context.resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_6).toFloat()

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RouletteButton, 0, 0)
            // The finally block recycles the styled attributes even if reading a drawable throws.
            try {
                typedArray.getDrawable(R.styleable.RouletteButton_backOfBackground)?.let { backOfBackground = it }
                typedArray.getDrawable(R.styleable.RouletteButton_frontOfBackground)?.let { frontOfBackground = it }
            } finally {
                typedArray.recycle()
            }
        }
    }

    var backgroundScale: Float
        get() = backgroundScaleValue
        set(value) {
            backgroundScaleValue = value
            updateButtonBackground()
        }

    private fun updateButtonBackground() {
        // The inset is truncated to whole pixels, so a scale of 5.6 gives 5; the starting value is
        // dimen_6.
        val intValue = backgroundScaleValue.toInt()
        // The layer stack is built on the first assignment only, with the back at the bottom and
        // the inset front on top. Later calls just adjust insets.
        if (_background == null) {
            _background = AnimatableInsetDrawable(frontOfBackground, intValue, intValue, intValue, intValue)
            background = LayerDrawable(arrayOf(backOfBackground, _background))
        }
        _background!!.setInsets(intValue, intValue, intValue, intValue)
    }
}
