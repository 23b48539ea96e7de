/*
 * Shakes a view sideways by animating its horizontal translation through keyframes of shrinking,
 * alternating offsets over two seconds.
 */
package com.belbetec.playerapp.base.animator

import android.animation.ObjectAnimator
import android.view.View

class AnimationProviderShake: AnimationProvider {

    override fun playAnimation(view: View) {
        ObjectAnimator.ofFloat(view, "translationX", *shakes).apply {
            duration = ANIMATION_DURATION
            start()
        }
    }

    /**
     * Ten stops: the first and last are 0, and the others alternate sign with size 20 * (10 - i) /
     * 10, so i=1 gives 18 and i=2 gives -16.
     */
    private val shakes: FloatArray by lazy {
        List(ANIMATION_STOPS) { i ->
            if (i == 0 || i == ANIMATION_STOPS - 1)
                0f
            else
                (if (i % 2 == 0) -1 else 1) * (ANIMATION_SHAKES_OFFSET * ((ANIMATION_STOPS - i) / ANIMATION_STOPS.toFloat()))
        }.toFloatArray()
    }

    companion object {
        private const val ANIMATION_DURATION = 2000L
        private const val ANIMATION_STOPS = 10
        private const val ANIMATION_SHAKES_OFFSET = 20.0f
    }
}
