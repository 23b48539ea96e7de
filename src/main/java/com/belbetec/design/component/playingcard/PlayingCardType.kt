/*
 * Kind of card: numbered two to ten, face (aces included), or joker.
 */
package com.belbetec.design.component.playingcard

enum class PlayingCardType {
    NUMBER,
    FACE,
    JOKER,
}
