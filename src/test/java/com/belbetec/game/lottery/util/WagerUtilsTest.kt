package com.belbetec.game.lottery.util

import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 44: the edit dialog and the replay build each game's bet from the picked bet shape. */
class WagerUtilsTest {
    @Test
    fun eachGameTypeReadsItsOwnBetShape() {
        assertEquals(GameBet.Borlette(BetValue("07")), GameType.BORLETTE.gameBetFromBetType(BetType.XX(BetValue("07"))))
        assertEquals(
            GameBet.Marrige(BetValue("12"), BetValue("34")),
            GameType.MARRIAGE.gameBetFromBetType(BetType.XX_XX(BetValue("12"), BetValue("34")))
        )
        assertEquals(
            GameBet.ExtraPlus3Eme(BetValue("123"), BetValue("45")),
            GameType.EXTRA_3_3.gameBetFromBetType(BetType.XXX_XX(BetValue("123"), BetValue("45")))
        )
        val quatre = GameType.QUATRE_CHIFFRES_2_3.gameBetFromBetType(BetType.XXXX(BetValue("1234")))
        assertEquals(GameType.QUATRE_CHIFFRES_2_3, quatre.gameType)
        assertEquals("1234", quatre.firstValue)
    }

    @Test
    fun aShapeOfAnotherGameGivesAnEmptyBet() {
        // a Borlette pick (XX) handed to Mariage leaves both legs empty, never just one
        val bet = GameType.MARRIAGE.gameBetFromBetType(BetType.XX(BetValue("07")))
        assertEquals(GameBet.Marrige(BetValue(), BetValue()), bet)
        assertTrue(bet.isEmpty())
        assertTrue(GameType.TRIPLE.gameBetFromBetType(BetType.X(BetValue("5"))).isEmpty())
    }
}
