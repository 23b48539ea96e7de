/*
 * Holds one earlier hi-lo bet: its id, creation time and a card that may be absent.
 */
package com.belbetec.game.hilo.model

import com.belbetec.design.component.playingcard.PlayingCard
import java.util.Date

data class HiLoPastGame(
    val betId: String,
    val created: Date,
    val playingCard: PlayingCard?,
)
