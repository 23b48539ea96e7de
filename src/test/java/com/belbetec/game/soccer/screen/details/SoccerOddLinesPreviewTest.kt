/*
 * Checks which lines SoccerOddLines shows on a collapsed card for a given list of markets: a lone
 * double-chance market previews three lines, another lone market two, several markets at most
 * three, and an empty list shows them all. Each case asks both isPreviewAvailable and
 * linesPreview.
 */
package com.belbetec.game.soccer.screen.details

import com.belbetec.common.config.Market
import com.belbetec.game.soccer.data.OddListLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The collapsed card of the sports home (job 52): which lines a card shows before "more". */
class SoccerOddLinesPreviewTest {
    private fun lines(n: Int) = SoccerOddLines((1..n).map { OddListLine.NameAndBet("line $it", null) })

    @Test
    fun aSingleMarketShowsItsPreviewSizeOnlyWhenItHasMoreLines() {
        val doubleChance = listOf(Market.DOUBLE_CHANCE)
        assertFalse(lines(3).isPreviewAvailable(doubleChance))
        assertEquals(3, lines(3).linesPreview(doubleChance).size)
        assertTrue(lines(4).isPreviewAvailable(doubleChance))
        assertEquals(listOf("line 1", "line 2", "line 3"), lines(4).linesPreview(doubleChance).map { (it as OddListLine.NameAndBet).title })
        // Other markets preview two lines.
        assertEquals(2, lines(5).linesPreview(listOf(Market.THREE_WAY_RESULT)).size)
    }

    @Test
    fun severalMarketsCapTheCardAtThreeLinesAndNoMarketShowsEverything() {
        val markets = listOf(Market.THREE_WAY_RESULT, Market.DOUBLE_CHANCE)
        // With several markets a preview is offered even though both lines fit under the cap of
        // three.
        assertTrue(lines(2).isPreviewAvailable(markets))
        assertEquals(2, lines(2).linesPreview(markets).size)
        assertEquals(3, lines(7).linesPreview(markets).size)
        assertFalse(lines(7).isPreviewAvailable(emptyList()))
        assertEquals(7, lines(7).linesPreview(emptyList()).size)
    }
}
