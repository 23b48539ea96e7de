/*
 * Plays a scale-out-and-back animation on a view and calls the listener once it finishes.
 */
package com.belbetec.base.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

fun View.scaleViewWithReverse(startScale: Float, endScale: Float, duration: Long, listener: () -> Unit = {}) {
    // Scaling pivots on the view's centre, so the view grows or shrinks in place.
    val animation = ScaleAnimation(startScale, endScale, startScale, endScale, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f).apply {
        fillAfter = true
        this.duration = duration
        repeatMode = Animation.REVERSE
        // One reversed repeat takes the view from startScale to endScale and back, taking 2 ×
        // duration in total, and the listener runs only after the return leg.
        repeatCount = 1
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) { }

            override fun onAnimationEnd(animation: Animation?) {
                listener()
            }

            override fun onAnimationStart(animation: Animation?) { }
        })
    }
    startAnimation(animation)
}
