package com.belbetec.design.component.playingcard

import kotlin.random.Random

/**
 * Values 11 to 14 show as J, Q, K and A. A null value shows as an empty string.
 */
val PlayingCard.displayLetter: String
    get() = when (value) {
        null -> ""
        11 -> "J"
        12 -> "Q"
        13 -> "K"
        14 -> "A"
        else -> value.toString()
    }

/**
 * The text is a value followed by one suit letter. For example, "TH" and "10H" both give 10 of
 * HEART. Throws if the suit letter is unknown, the value is not a number, or no card matches.
 */
fun PlayingCard.Companion.fromString(text: String): PlayingCard {
    val (card, color) = PlayingCardSuit.fromString(text.last())
    val (suit, value) = PlayingCard.getType(text.dropLast(1))
    return PlayingCard.entries.first {
        it.value == value && it.suit == card
    }
}

/**
 * Ace counts high, as 14.
 */
private fun PlayingCard.Companion.getType(text: String) = when (text) {
    "A" -> PlayingCardType.FACE to 14
    "Q" -> PlayingCardType.FACE to 12
    "K" -> PlayingCardType.FACE to 13
    "J" -> PlayingCardType.FACE to 11
    "T" -> PlayingCardType.NUMBER to 10
    else -> PlayingCardType.NUMBER to text.toInt()
}

private fun PlayingCardSuit.Companion.fromString(text: Char): Pair<PlayingCardSuit, PlayingCardColor> = when (text) {
    'C' -> PlayingCardSuit.CLUB to PlayingCardColor.BLACK
    'D' -> PlayingCardSuit.DIAMOND to PlayingCardColor.RED
    'H' -> PlayingCardSuit.HEART to PlayingCardColor.RED
    'S' -> PlayingCardSuit.SPADE to PlayingCardColor.BLACK
    else -> throw IllegalArgumentException("Invalid suit")
}

private fun PlayingCardSuit.Companion.random(): PlayingCardSuit {
    val random = Random.nextInt(0, 3)
    return entries[random]
}

fun PlayingCard.Companion.getCard(name : String?) = PlayingCard.entries.find {
    it.name == name
}
