/*
 * Which side of a card is up, with its angle: 0 front, 180 back.
 */
package com.belbetec.design.component.playingcard

enum class PlayingCardFace(val angle: Float) {
    Front(0f),
    Back(180f),
}
