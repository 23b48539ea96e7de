/*
 * Text view whose background is a single inset drawable, inset by backgroundScale pixels on every
 * side. The initial backgroundScale value does not pass through the setter, so the inset
 * background appears only on the first assignment. That call creates the drawable, and later
 * assignments only change its insets.
 */
package com.belbetec.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.belbetec.base.R

class KenoClearButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private lateinit var _background: AnimatableInsetDrawable

    var backgroundScale =
        context.resources.getDimensionPixelSize(R.dimen.padding_8).toFloat()
        set(value) {
            field = value
            updateButtonBackground()
        }

    private fun updateButtonBackground() {
        // Fractional pixels are dropped, so 8.7 gives 8.
        val scale = backgroundScale.toInt()
        if (!::_background.isInitialized) {
            _background =
                AnimatableInsetDrawable(
                    ContextCompat.getDrawable(context, R.drawable.background_keno_clear_button),
                    scale,
                    scale,
                    scale,
                    scale)
            background = _background
        }
        _background.setInsets(scale, scale, scale, scale)
    }
}
