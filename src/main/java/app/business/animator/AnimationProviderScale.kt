/*
 * Pulses a view by animating scaleX and scaleY together through the same keyframes, between normal
 * size and 15% larger, over two seconds.
 */
package app.business.animator

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

class AnimationProviderScale : AnimationProvider {
    /**
     * Seven keyframes spaced evenly in time give three pulses and end back at scale 1.0, so the
     * view keeps its size.
     */
    private val shakes = floatArrayOf(
        ANIMATION_DEFAULT_SCALE,
        ANIMATION_MAX_SCALE,
        ANIMATION_DEFAULT_SCALE,
        ANIMATION_MAX_SCALE,
        ANIMATION_DEFAULT_SCALE,
        ANIMATION_MAX_SCALE,
        ANIMATION_DEFAULT_SCALE
    )

    override fun playAnimation(view: View) {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", *shakes)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", *shakes)
        ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
            duration = ANIMATION_DURATION
        }.start()
    }

    companion object {
        private const val ANIMATION_DURATION = 2000L

        private const val ANIMATION_DEFAULT_SCALE = 1.0f
        private const val ANIMATION_MAX_SCALE = 1.15f
    }
}
