/*
 * Adds a card lookup over a list of past hi-lo games.
 */
@file:JvmName("HiLoPastGameKt")

package com.belbetec.game.hilo.model

import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardType

/**
 * Returns the card of the first entry whose card is not a joker. An entry with a null card also
 * passes that test, so its null is returned even if a later entry has a card. An empty list gives
 * null.
 */
fun List<HiLoPastGame>.firstNonJokerCard(): PlayingCard? = firstOrNull { it.playingCard?.type != PlayingCardType.JOKER }?.playingCard
