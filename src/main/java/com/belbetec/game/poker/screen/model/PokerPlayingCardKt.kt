/*
 * Builds lists of hand slots, either blank placeholders or cards parsed from strings, and never
 * returns null.
 */
@file:JvmName("PokerPlayingCardKt")

package com.belbetec.game.poker.screen.model

import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.fromString

fun getEmptyCardList(numberOfCards: Int) =
    List(numberOfCards) { PokerPlayingCard(null, false) }

fun List<PokerPlayingCard>?.orEmptyCards(numberOfCards: Int) =
    this ?: getEmptyCardList(numberOfCards)

/**
 * Position i is selected when selectedCards contains i, so [1, 3] marks the second and fourth
 * cards; a null list gives an empty list.
 */
fun List<String>?.toCardList(selectedCards: List<Int> = emptyList()) =
    this?.mapIndexed { index, string ->
        PokerPlayingCard(PlayingCard.fromString(string),  selectedCards.contains(index))
    } ?: emptyList()
