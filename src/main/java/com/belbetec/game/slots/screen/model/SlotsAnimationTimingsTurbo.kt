/*
 * Provides default timing values for the SlotsAnimationTimings contract, and each one can be
 * overridden per instance through its constructor parameter.
 */
package com.belbetec.game.slots.screen.model

data class SlotsAnimationTimingsTurbo(
    override val spinDuration: Int = 2000,
    override val showResultDuration: Int = 2000,
    override val reelStartAnimationDelay: Int = 25,
    override val prizeFlyingAnimation: Int = 150,
    override val prizeFlyingAnimationDelay: Int = 50,
    override val prizeFlyingAnimationDelayBeforeFly: Int = 150,
) : SlotsAnimationTimings
