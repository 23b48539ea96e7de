/*
 * Lists the two orientations, vertical and horizontal, that a bet view can take.
 */
package com.belbetec.game.bigsix.game

enum class BetViewType {
    Vertical,
    Horizontal
}
