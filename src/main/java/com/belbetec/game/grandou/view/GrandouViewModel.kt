package com.belbetec.game.grandou.view

/**
 * Twelve rolls at ROLL_DURATION each add up to 12 × 320 = 3840.
 */
const val NUMBER_OF_ROLLS = 12

const val ROLL_DURATION = 320L
