/*
 * Contract for animating a view in the style named by a multiplier animation type.
 */
package com.belbetec.playerapp.base.animator

import android.view.View
import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation

interface GameMultiplierAnimator {

    fun playAnimation(view: View, type: GameMultiplierAnimation)
}
