/*
 * Shared timing value for Woulib multiplier updates.
 */
package com.belbetec.game.woulib.view

const val TIME_BETWEEN_WOULIB_MULTIPLIER_UPDATES: Long = 200
