/*
 * Hides or shows a view with a 300 ms scale animation around its centre, moving visibility between
 * VISIBLE and GONE.
 */
package com.belbetec.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

private const val SCALE_ANIMATION_DURATION = 300L

fun View.scaleHide() {
    // Only a VISIBLE view animates; INVISIBLE views are ignored by both functions.
    if (visibility != View.VISIBLE) return

    (ScaleAnimation(
        1f, 0f, 1f, 0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )).apply {
        duration = SCALE_ANIMATION_DURATION
        fillAfter = true
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // fillAfter holds the shrunk frame until this sets GONE at the end.
                this@scaleHide.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        startAnimation(this)
    }
}

fun View.scaleShow() {
    if (visibility != View.GONE) return

    // The view is made visible before starting so the growing animation is drawn.
    visibility = View.VISIBLE
    (ScaleAnimation(
        0f, 1f, 0f, 1f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )).apply {
        duration = SCALE_ANIMATION_DURATION
        fillAfter = true
        startAnimation(this)
    }
}
