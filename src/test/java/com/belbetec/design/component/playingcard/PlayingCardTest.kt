/*
 * Checks PlayingCard's two lookups: fromString parses a value and a suit letter, and getCard finds
 * a card by a server name. It also checks the joker and the mapping from suit to colour and icon.
 */
package com.belbetec.design.component.playingcard

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class PlayingCardTest {
    @Test
    fun textNamesAValueAndASuitLetterWithAceHigh() {
        val tenOfHearts = PlayingCard.fromString("TH")
        // "T" and "10" both parse to ten and give equal cards.
        assertEquals(tenOfHearts, PlayingCard.fromString("10H"))
        assertEquals(10, tenOfHearts.value)
        assertEquals(PlayingCardSuit.HEART, tenOfHearts.suit)
        assertEquals("10", tenOfHearts.displayLetter)

        val aceOfSpades = PlayingCard.fromString("AS")
        // The ace parses to 14, ranking above the king.
        assertEquals(14, aceOfSpades.value)
        assertEquals("A", aceOfSpades.displayLetter)
        assertEquals("Q", PlayingCard.fromString("QD").displayLetter)

        // An unknown suit letter throws rather than returning null.
        assertThrows(IllegalArgumentException::class.java) { PlayingCard.fromString("AX") }
    }

    @Test
    fun serverNamesFindTheCardAndTheJokerHasNoValueOrSuit() {
        assertEquals(PlayingCard.A1, PlayingCard.getCard("A1"))
        assertNull(PlayingCard.getCard(null))
        // Both null and an unknown name give null.
        assertNull(PlayingCard.getCard("Z9"))

        val joker = PlayingCard.getJoker()
        assertEquals(PlayingCardType.JOKER, joker.type)
        assertEquals("", joker.displayLetter)
        assertNull(joker.toPlayingCardType())
    }

    @Test
    fun suitsGiveTheirColourAndIcon() {
        assertEquals(PlayingCardFaceAndColor.Heart, PlayingCard.fromString("2H").toPlayingCardType())
        assertEquals(PlayingCardFaceAndColor.Club, PlayingCard.fromString("KC").toPlayingCardType())
        // Diamonds share the heart's colour.
        assertEquals(
            PlayingCardFaceAndColor.Heart.color,
            PlayingCard.fromString("3D").toPlayingCardType()?.color,
        )
    }
}
