/*
 * Pulses a view by animating its horizontal and vertical scale together between normal size and a
 * slightly enlarged size over two seconds.
 */
package com.belbetec.playerapp.base.animator

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

class AnimationProviderScale: AnimationProvider {

    override fun playAnimation(view: View) {
        // Seven keyframes alternating 1.0 and 1.15 give three pulses that start and end at normal
        // size.
        val shakes = floatArrayOf(ANIMATION_DEFAULT_SCALE, ANIMATION_MAX_SCALE, ANIMATION_DEFAULT_SCALE, ANIMATION_MAX_SCALE, ANIMATION_DEFAULT_SCALE, ANIMATION_MAX_SCALE, ANIMATION_DEFAULT_SCALE)
        ObjectAnimator.ofPropertyValuesHolder(view,
            PropertyValuesHolder.ofFloat("scaleX", *shakes),
            PropertyValuesHolder.ofFloat("scaleY", *shakes)
        ).apply {
            duration = ANIMATION_DURATION
            start()
        }
    }

    companion object {
        private const val ANIMATION_DURATION = 2000L
        private const val ANIMATION_MAX_SCALE = 1.15f
        private const val ANIMATION_DEFAULT_SCALE = 1.0f
    }
}
