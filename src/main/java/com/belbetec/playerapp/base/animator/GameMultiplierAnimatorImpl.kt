/*
 * Maps each multiplier animation type to a matching provider and hands the view to it.
 */
package com.belbetec.playerapp.base.animator

import android.view.View
import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation

class GameMultiplierAnimatorImpl: GameMultiplierAnimator {

    /**
     * Each provider is created on first use of its type, then reused for later calls.
     */
    private val noneAnimator: AnimationProvider by lazy { AnimationProviderNone() }
    private val shakeAnimator: AnimationProvider by lazy { AnimationProviderShake() }
    private val scaleAnimator: AnimationProvider by lazy { AnimationProviderScale() }

    override fun playAnimation(view: View, type: GameMultiplierAnimation) {
        when(type) {
            GameMultiplierAnimation.NONE -> noneAnimator.playAnimation(view)
            GameMultiplierAnimation.SHAKE -> shakeAnimator.playAnimation(view)
            // The PULSE type is played by the scale provider.
            GameMultiplierAnimation.PULSE -> scaleAnimator.playAnimation(view)
        }
    }
}
