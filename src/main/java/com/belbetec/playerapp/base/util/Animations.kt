/*
 * Scales a view about its centre from startScale to endScale and back again. The listener runs
 * once, after both passes have finished.
 */
package com.belbetec.playerapp.base.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

fun View.scaleViewWithReverse(
    startScale: Float,
    endScale: Float,
    duration: Long,
    listener: () -> Unit = {}
) {
    val an = ScaleAnimation(
        /* fromX= */ startScale,
        /* toX= */ endScale,
        /* fromY= */ startScale,
        /* toY= */ endScale,
        ScaleAnimation.RELATIVE_TO_SELF,
        /* pivotX= */ 0.5f,
        ScaleAnimation.RELATIVE_TO_SELF,
        /* pivotY= */ 0.5f
    )
    an.fillAfter = true
    an.duration = duration
    // REVERSE with one repeat runs a forward pass and then a backward pass, so the effect lasts
    // twice the duration. fillAfter keeps the final transform, which is startScale again.
    an.repeatMode = Animation.REVERSE
    an.repeatCount = 1
    an.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            listener.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    })
    startAnimation(an)
}
