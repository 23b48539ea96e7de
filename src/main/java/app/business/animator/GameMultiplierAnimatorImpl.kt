/*
 * Routes each GameMultiplierAnimation value to a matching provider: NONE does nothing, SHAKE moves
 * the view sideways and PULSE scales it.
 */
package app.business.animator

import android.view.View
import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation

class GameMultiplierAnimatorImpl : GameMultiplierAnimator {
    /**
     * Each provider is created lazily on first use and reused for later calls.
     */
    private val noneAnimator by lazy {
        AnimationProviderNone()
    }
    private val shakeAnimator by lazy {
        AnimationProviderShake()
    }
    private val scaleAnimator by lazy {
        AnimationProviderScale()
    }

    override fun playAnimation(view: View, type: GameMultiplierAnimation) {
        when (type) {
            GameMultiplierAnimation.NONE -> noneAnimator.playAnimation(view)
            GameMultiplierAnimation.SHAKE -> shakeAnimator.playAnimation(view)
            GameMultiplierAnimation.PULSE -> scaleAnimator.playAnimation(view)
        }
    }
}
