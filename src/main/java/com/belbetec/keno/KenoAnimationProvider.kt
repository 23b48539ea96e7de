package com.belbetec.keno

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * Supplies the keno screen's view animations from animation resources. Each one is loaded on first
 * access and then reused.
 */
class KenoAnimationProvider(context: Context) {

    /**
     * Each property keeps one Animation instance for this provider's lifetime. Views that start
     * the same property share its state. The constructor context stays referenced by a property's
     * initializer until that property is first read.
     */
    val slideFromRightAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_from_right)
    }
    val slideToRightAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_to_right)
    }
    val slideToBottomAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_to_bottom)
    }
    val slideFromBottomAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_from_bottom)
    }
    val rotationShake: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.rotation_shake)
    }
    val scaleUp: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.help_scale_up)
    }
    val scaleDown: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.help_scale_down)
    }
}
