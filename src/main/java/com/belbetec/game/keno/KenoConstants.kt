/*
 * Sets the upper limit of ten numbers per keno bet, visible across this module.
 */
package com.belbetec.game.keno

internal const val MAXIMUM_NUMBERS_PER_BET = 10
