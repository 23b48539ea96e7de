/*
 * Plays on a view the animation chosen by a GameMultiplierAnimation value.
 */
package app.business.animator

import android.view.View
import com.belbetec.playerapp.base.config.remote.GameMultiplierAnimation

interface GameMultiplierAnimator {
    fun playAnimation(view: View, type: GameMultiplierAnimation)
}
