/*
 * Pairs a chip's display title with its integer value.
 */
package com.belbetec.game.bigsix.game

data class BigSixChip(
    val title: String,
    val value: Int
)
