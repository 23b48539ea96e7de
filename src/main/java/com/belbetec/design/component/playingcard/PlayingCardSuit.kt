/*
 * The four suits; the empty companion carries the random and fromString extensions.
 */
package com.belbetec.design.component.playingcard

enum class PlayingCardSuit {
    HEART,
    DIAMOND,
    SPADE,
    CLUB;

    companion object
}
