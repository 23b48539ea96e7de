/*
 * Shakes a view horizontally by animating translationX through keyframes whose swing shrinks
 * toward zero over two seconds.
 */
package app.business.animator

import android.animation.ObjectAnimator
import android.view.View

class AnimationProviderShake : AnimationProvider {
    /**
     * Builds ten stops, with the first and last at 0. Stop i has magnitude (10-i)/10*20, and its
     * sign alternates: for example, i=1 gives 18, i=2 gives -16 and i=8 gives -4.
     */
    private val shakes: FloatArray by lazy {
        (0 until ANIMATION_STOPS)
            .map { i ->
                if (i == 0 || i == ANIMATION_STOPS - 1) {
                    0f
                } else if ((i % 2) == 0) {
                    -((ANIMATION_STOPS - i) / ANIMATION_STOPS.toFloat()) * ANIMATION_SHAKES_OFFSET
                } else {
                    ((ANIMATION_STOPS - i) / ANIMATION_STOPS.toFloat()) * ANIMATION_SHAKES_OFFSET
                }
            }
            .toFloatArray()
    }

    override fun playAnimation(view: View) {
        ObjectAnimator.ofFloat(view, "translationX", *shakes).apply {
            duration = ANIMATION_DURATION
        }.start()
    }

    companion object {
        private const val ANIMATION_STOPS = 10

        private const val ANIMATION_DURATION = 2000L

        private const val ANIMATION_SHAKES_OFFSET = 20f
    }
}
