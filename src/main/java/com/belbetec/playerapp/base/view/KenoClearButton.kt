/*
 * A text button whose background drawable is inset equally on all four sides, with the inset
 * driven by the backgroundScale property so it can be animated.
 */
package com.belbetec.playerapp.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belbetec.common.R

class KenoClearButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var _background: AnimatableInsetDrawable? = null
    private var backgroundScaleValue: Float = 0f

    init {
        // The default inset is dimen_8 in pixels, but no background is installed until
        // backgroundScale is first assigned.
        backgroundScaleValue = context.resources.getDimensionPixelSize(R.dimen.dimen_8).toFloat()
    }

    var backgroundScale: Float
        get() = backgroundScaleValue
        set(value) {
            backgroundScaleValue = value
            updateButtonBackground()
        }

    private fun updateButtonBackground() {
        // Fractions are truncated, so a scale of 7.9 gives a 7 pixel inset.
        val intValue = backgroundScaleValue.toInt()
        // The drawable is built and set as background only once; every later call just changes its
        // insets.
        if (_background == null) {
            val drawable = ContextCompat.getDrawable(
                context,
                com.belbetec.playerapp.base.R.drawable.background_keno_clear_button
            )
            _background = AnimatableInsetDrawable(drawable!!, intValue, intValue, intValue, intValue)
            background = _background
        }
        _background!!.setInsets(intValue, intValue, intValue, intValue)
    }
}
