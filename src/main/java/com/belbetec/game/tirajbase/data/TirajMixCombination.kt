/*
 * Pair of number strings that compares by content as a data class.
 */
package com.belbetec.game.tirajbase.data

data class TirajMixCombination(
    val n1: String,
    val n2: String
)
