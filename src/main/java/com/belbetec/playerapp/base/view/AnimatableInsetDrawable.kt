package com.belbetec.playerapp.base.view

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/**
 * Draws [drawable] inset by the given pixels; unlike InsetDrawable the insets can change afterwards
 * (setInsets), which the buttons use to animate their front layer.
 */
class AnimatableInsetDrawable(
    drawable: Drawable,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) : LayerDrawable(arrayOf(drawable)) {

    init {
        setLayerInset(0, left, top, right, bottom)
    }

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        setLayerInset(0, left, top, right, bottom)
        onBoundsChange(bounds)
        invalidateSelf()
    }
}
