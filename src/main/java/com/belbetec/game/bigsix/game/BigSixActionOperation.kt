/*
 * Tells whether a Bet action adds its wheel bet or removes it.
 */
package com.belbetec.game.bigsix.game

enum class BigSixActionOperation {
    Add,
    Remove
}
