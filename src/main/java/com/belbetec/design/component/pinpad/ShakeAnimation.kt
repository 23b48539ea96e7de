/*
 * Moves the shake value back and forth between 5 and -5 on a very stiff spring, then eases it back
 * to 0.
 */
package com.belbetec.design.component.pinpad

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun runErrorShake(errorAnimationSeed: Long, shake: Animatable<Float, AnimationVector1D>) {
    // Skip the shake while the seed is still 0.
    if (errorAnimationSeed == 0L) return
    // 0..10 is inclusive, giving 11 moves: six to 5 and five to -5, so the last stiff move ends at
    // 5 before the default spring to 0.
    for (i in 0..10) {
        if (i % 2 == 0) {
            shake.animateTo(
                targetValue = 5f,
                animationSpec = spring(stiffness = 100000f)
            )
        } else {
            shake.animateTo(
                targetValue = -5f,
                animationSpec = spring(stiffness = 100000f)
            )
        }
    }
    shake.animateTo(targetValue = 0f)
}
