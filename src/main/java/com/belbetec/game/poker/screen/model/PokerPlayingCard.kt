/*
 * Holds one hand slot: a card face, null for a blank slot, and whether it is selected.
 */
package com.belbetec.game.poker.screen.model

import com.belbetec.design.component.playingcard.PlayingCard

data class PokerPlayingCard (
    val playingCard: PlayingCard?,
    val isSelected: Boolean
)
