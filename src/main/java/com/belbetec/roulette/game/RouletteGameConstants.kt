/*
 * Timing values in milliseconds: a 2000 ms number highlight and normal and turbo wheel spin
 * durations.
 */
package com.belbetec.roulette.game

import java.util.concurrent.TimeUnit

val ROULETTE_TABLE_NUMBER_HIGHLIGHT_DURATION = TimeUnit.SECONDS.toMillis(2)

const val ROULETTE_WHEEL_SPINNING_DURATION_NORMAL: Long = 5500
const val ROULETTE_WHEEL_SPINNING_DURATION_TURBO: Long = 1200
