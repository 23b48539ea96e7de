/*
 * Maps between card codes and enum entries. fromString parses a rank-and-suit code, getCard
 * matches an entry name, and generateRandomPlayingCard picks a random suit and value. Each lookup
 * by value and suit finds exactly one entry, because every pair appears once. The joker has
 * neither, so only getCard and getJoker can return it.
 */
package com.belbetec.design.component.playingcard

import kotlin.random.Random

/**
 * A card of the 52-card deck or the joker. The name is the rank letter (A ace, B to J two to ten,
 * K jack, L queen, M king) and the suit number (1 heart, 2 diamond, 3 spade, 4 club), as the game
 * servers name the cards. value is 2 to 14 (ace high) and null for the joker, as is suit.
 */
enum class PlayingCard(
    val value: Int?,
    val suit: PlayingCardSuit?,
    val type: PlayingCardType,
) {
    /**
     * Aces come first in the list but rank highest, at 14, and count as face cards.
     */
    A1(14, PlayingCardSuit.HEART, PlayingCardType.FACE),
    A2(14, PlayingCardSuit.DIAMOND, PlayingCardType.FACE),
    A3(14, PlayingCardSuit.SPADE, PlayingCardType.FACE),
    A4(14, PlayingCardSuit.CLUB, PlayingCardType.FACE),
    B1(2, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    B2(2, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    B3(2, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    B4(2, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    C1(3, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    C2(3, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    C3(3, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    C4(3, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    D1(4, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    D2(4, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    D3(4, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    D4(4, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    E1(5, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    E2(5, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    E3(5, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    E4(5, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    F1(6, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    F2(6, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    F3(6, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    F4(6, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    G1(7, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    G2(7, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    G3(7, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    G4(7, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    H1(8, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    H2(8, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    H3(8, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    H4(8, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    I1(9, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    I2(9, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    I3(9, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    I4(9, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    J1(10, PlayingCardSuit.HEART, PlayingCardType.NUMBER),
    J2(10, PlayingCardSuit.DIAMOND, PlayingCardType.NUMBER),
    J3(10, PlayingCardSuit.SPADE, PlayingCardType.NUMBER),
    J4(10, PlayingCardSuit.CLUB, PlayingCardType.NUMBER),
    K1(11, PlayingCardSuit.HEART, PlayingCardType.FACE),
    K2(11, PlayingCardSuit.DIAMOND, PlayingCardType.FACE),
    K3(11, PlayingCardSuit.SPADE, PlayingCardType.FACE),
    K4(11, PlayingCardSuit.CLUB, PlayingCardType.FACE),
    L1(12, PlayingCardSuit.HEART, PlayingCardType.FACE),
    L2(12, PlayingCardSuit.DIAMOND, PlayingCardType.FACE),
    L3(12, PlayingCardSuit.SPADE, PlayingCardType.FACE),
    L4(12, PlayingCardSuit.CLUB, PlayingCardType.FACE),
    M1(13, PlayingCardSuit.HEART, PlayingCardType.FACE),
    M2(13, PlayingCardSuit.DIAMOND, PlayingCardType.FACE),
    M3(13, PlayingCardSuit.SPADE, PlayingCardType.FACE),
    M4(13, PlayingCardSuit.CLUB, PlayingCardType.FACE),
    JOKER(null, null, PlayingCardType.JOKER);

    /**
     * Empty, so that the helpers below can be called as PlayingCard.fromString and so on.
     */
    companion object
}

/**
 * Jack, queen, king and ace show as J, Q, K and A, two to ten as their digits, and the joker,
 * whose value is null, gets no letter.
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
 * The last character is the suit and the rest is the rank, so "TH" and "10H" both give J1. A bad
 * suit letter throws IllegalArgumentException, and a bad rank throws NumberFormatException. An
 * empty string, or a number with no card such as "1H", throws NoSuchElementException.
 */
fun PlayingCard.Companion.fromString(text: String): PlayingCard {
    val (card, color) = PlayingCardSuit.fromString(text.last())
    val (suit, value) = PlayingCard.getType(text.dropLast(1))
    return PlayingCard.entries.first {
        it.value == value && it.suit == card
    }
}

/**
 * A, K, Q and J give 14, 13, 12 and 11, T gives 10, and any other text is parsed as a decimal
 * number.
 */
private fun PlayingCard.Companion.getType(text: String) = when (text) {
    "A" -> PlayingCardType.FACE to 14
    "Q" -> PlayingCardType.FACE to 12
    "K" -> PlayingCardType.FACE to 13
    "J" -> PlayingCardType.FACE to 11
    "T" -> PlayingCardType.NUMBER to 10
    else -> PlayingCardType.NUMBER to text.toInt()
}

/**
 * Takes upper-case letters only; any other character throws.
 */
private fun PlayingCardSuit.Companion.fromString(text: Char): Pair<PlayingCardSuit, PlayingCardColor> = when (text) {
    'C' -> PlayingCardSuit.CLUB to PlayingCardColor.BLACK
    'D' -> PlayingCardSuit.DIAMOND to PlayingCardColor.RED
    'H' -> PlayingCardSuit.HEART to PlayingCardColor.RED
    'S' -> PlayingCardSuit.SPADE to PlayingCardColor.BLACK
    else -> throw IllegalArgumentException("Invalid suit")
}

private fun PlayingCardSuit.Companion.random(): PlayingCardSuit {
    // The upper bound is excluded, so the index runs 0 to 3 with equal odds.
    val random = Random.nextInt(0, PlayingCardSuit.entries.size)
    return PlayingCardSuit.entries[random]
}

/**
 * An exact, case-sensitive match on a name such as "K3"; a null or unknown name gives null.
 */
fun PlayingCard.Companion.getCard(name : String?) = PlayingCard.entries.find {
    it.name == name
}

fun PlayingCard.Companion.getJoker(): PlayingCard = PlayingCard.JOKER

/**
 * A card of a random value and a random suit (see PlayingCardSuit.random).
 */
fun PlayingCard.Companion.generateRandomPlayingCard(): PlayingCard {
    val suit = PlayingCardSuit.random()
    // The values run 2 to 14, so the joker never comes, and first always finds a card.
    val value = Random.nextInt(2, 15)
    return PlayingCard.entries.first { it.value == value && it.suit == suit }
}
