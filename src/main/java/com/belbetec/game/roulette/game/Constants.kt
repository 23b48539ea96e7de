/*
 * Fixed timing values: wheel spin lengths for normal and turbo play, and a 2000 millisecond table
 * number highlight.
 */
package com.belbetec.game.roulette.game

import java.util.concurrent.TimeUnit

const val ROULETTE_WHEEL_SPINNING_DURATION_NORMAL: Long = 5_500L
const val ROULETTE_WHEEL_SPINNING_DURATION_TURBO: Long = 1_200L

val ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION: Long = TimeUnit.SECONDS.toMillis(2)
