/*
 * Holds the normal and turbo wheel spin durations, with turbo the shorter, and the table number
 * highlight time.
 */
package com.belbetec.game.bigsix.game

import java.util.concurrent.TimeUnit

const val BIGSIX_WHEEL_SPINNING_DURATION_NORMAL = 200L
const val BIGSIX_WHEEL_SPINNING_DURATION_TURBO = 50L

/**
 * Equals 2000 milliseconds.
 */
val BIGSIX_TABLE_NUMBER_HIGHLIGHT_DURATION = TimeUnit.SECONDS.toMillis(2)
