/*
 * Supplies a default timing set through constructor defaults, so any single value can be changed
 * per instance with a named argument or copy() while the rest keep their defaults.
 */
package com.belbetec.game.slots.screen.model

data class SlotsAnimationTimingsNormal(
    override val spinDuration: Int = 5000,
    override val showResultDuration: Int = 2500,
    override val reelStartAnimationDelay: Int = 50,
    override val prizeFlyingAnimation: Int = 600,
    override val prizeFlyingAnimationDelay: Int = 100,
    override val prizeFlyingAnimationDelayBeforeFly: Int = 600,
) : SlotsAnimationTimings
