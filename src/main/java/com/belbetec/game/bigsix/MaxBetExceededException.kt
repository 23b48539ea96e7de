/*
 * Thrown when a bet exceeds the limit given in maxBetValue.
 */
package com.belbetec.game.bigsix

class MaxBetExceededException(val maxBetValue: Int) : RuntimeException()
