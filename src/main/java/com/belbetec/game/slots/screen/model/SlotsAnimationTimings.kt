package com.belbetec.game.slots.screen.model

/**
 * Declares integer timing values for spin, result display and prize-flight animations, so that
 * each implementation can supply its own set.
 */
interface SlotsAnimationTimings {
    val spinDuration: Int
    val showResultDuration: Int
    val reelStartAnimationDelay: Int
    val prizeFlyingAnimation: Int
    val prizeFlyingAnimationDelay: Int
    val prizeFlyingAnimationDelayBeforeFly: Int
}
