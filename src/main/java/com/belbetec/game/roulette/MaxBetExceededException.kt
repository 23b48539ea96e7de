/*
 * Unchecked exception carrying the maximum bet value that was exceeded.
 */
package com.belbetec.game.roulette

class MaxBetExceededException(val maxBetValue: Int) : RuntimeException()
