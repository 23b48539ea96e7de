/*
 * Direction in which an odd moved: increased or decreased.
 */
package com.belbetec.game.soccer.screen.cart

internal enum class OddValueChange{
    Increased,
    Decreased
}
