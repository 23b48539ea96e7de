/*
 * The two card colors that fromString pairs with the suits.
 */
package com.belbetec.design.component.playingcard

enum class PlayingCardColor {
    RED,
    BLACK,
}
