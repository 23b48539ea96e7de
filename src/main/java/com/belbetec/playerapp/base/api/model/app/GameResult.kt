/*
 * Ties each game type to its result with a sealed hierarchy, where every variant fixes its
 * GameType in the base constructor and carries its GameBet prizes, each paired with a Boolean. A
 * `when` over GameResult can then cover every game exhaustively.
 */
package com.belbetec.playerapp.base.api.model.app

import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType

/**
 * gameType is supplied only by the nested variants, so a result's type always matches its class.
 */
sealed class GameResult(val gameType : GameType) {

    data class Degi(val firstPrize : GameBet.Degi, val firstWin : Boolean):GameResult(GameType.DEGI)
    /**
     * The class and enum names differ here: ExtraPlus2Eme reports EXTRA_3_2, and ExtraPlus3Eme
     * reports EXTRA_3_3.
     */
    data class ExtraPlus2Eme(val firstPrize : GameBet.ExtraPlus2Eme,val firstWin : Boolean):GameResult(GameType.EXTRA_3_2)
    data class ExtraPlus3Eme(val firstPrize : GameBet.ExtraPlus3Eme,val firstWin : Boolean):GameResult(GameType.EXTRA_3_3)
    data class TroisChiffres(val firstPrize : GameBet.TroisChiffres,val firstWin : Boolean):GameResult(GameType.TROIS_CHIFFRES)
    data class QuatreChiffres12(val firstPrize : GameBet.QuatreChiffres_1_2,val firstWin : Boolean):GameResult(GameType.QUATRE_CHIFFRES_1_2)
    data class QuatreChiffres13(val firstPrize : GameBet.QuatreChiffres_1_3,val firstWin : Boolean):GameResult(GameType.QUATRE_CHIFFRES_1_3)
    data class QuatreChiffres23(val firstPrize : GameBet.QuatreChiffres_2_3,val firstWin : Boolean):GameResult(GameType.QUATRE_CHIFFRES_2_3)
    /**
     * Three prizes, each paired by position with its own flag, so secondWin belongs to
     * secondPrize.
     */
    data class Marriage(
        val firstPrize : GameBet.Marrige,
        val secondPrize : GameBet.Marrige,
        val thirdPrize : GameBet.Marrige,
        val firstWin : Boolean,val secondWin : Boolean,val thirdWin : Boolean):GameResult(GameType.MARRIAGE)
    /**
     * Despite its name, Triple holds a single prize, like the single-prize variants above.
     */
    data class Triple(
        val firstPrize : GameBet.Triple,val firstWin : Boolean,
        ):GameResult(GameType.TRIPLE)

    /**
     * Same three-prize shape as Marriage, but typed to GameBet.Borlette.
     */
    data class Borlette(
        val firstPrize : GameBet.Borlette,
        val secondPrize : GameBet.Borlette,
        val thirdPrize : GameBet.Borlette,
        val firstWin : Boolean,val secondWin : Boolean,val thirdWin : Boolean,):GameResult(GameType.BORLETTE)
}
