/*
 * Unchecked exception that carries the maximum bet value so handlers can report it.
 */
package com.belbetec.roulette

class MaxBetExceededException(val maxBetValue: Int) : RuntimeException()
