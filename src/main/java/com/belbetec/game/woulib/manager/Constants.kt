/*
 * Defines a shared Long constant that spaces successive multiplier updates in time.
 */
package com.belbetec.game.woulib.manager

const val TIME_BETWEEN_WOULIB_MULTIPLIER_UPDATES = 200L
