/*
 * Clamps float multipliers into fixed ranges: 1 to 5 in general and 1 to 3 for jumpers. For
 * example, 7f becomes 5f or 3f, and 0.2f becomes 1f in both.
 */
package com.belbetec.game.woulib.screen.home.scene.actor

private const val WOULIB_MULTIPLIER_MAX = 5f
private const val WOULIB_MULTIPLIER_MIN = 1f
private const val WOULIB_MULTIPLIER_MAX_FOR_JUMPER = 3f

internal const val WOULIB_MULTIPLIER_COEFFICIENT = 0.5f

internal val Float.woulibMultiplier: Float
    get() = this.coerceAtLeast(minimumValue = WOULIB_MULTIPLIER_MIN)
        .coerceAtMost(maximumValue = WOULIB_MULTIPLIER_MAX)

/**
 * The jumping character uses this to turn a Running multiplier into a speed factor, so 4.2 becomes
 * 3f.
 */
internal val Float.woulibMultiplierForJumpers: Float
    get() = this.coerceAtLeast(minimumValue = WOULIB_MULTIPLIER_MIN)
        .coerceAtMost(maximumValue = WOULIB_MULTIPLIER_MAX_FOR_JUMPER)
