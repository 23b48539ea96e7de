/*
 * Models the drawn result of one game: each subclass holds the prize bet or bets of its game's bet
 * type, each paired with a Boolean flag, and passes a fixed GameType up to the parent. Code that
 * only needs the kind of game can read gameType; code that needs the prizes can match on the
 * subclass. Every subclass maps to a different GameType.
 */
package com.belbetec.base.api.model.app

import com.belbetec.base.api.model.app.GameType.BORLETTE
import com.belbetec.base.api.model.app.GameType.DEGI
import com.belbetec.base.api.model.app.GameType.EXTRA_3_2
import com.belbetec.base.api.model.app.GameType.EXTRA_3_3
import com.belbetec.base.api.model.app.GameType.MARRIAGE
import com.belbetec.base.api.model.app.GameType.QUATRE_CHIFFRES_1_2
import com.belbetec.base.api.model.app.GameType.QUATRE_CHIFFRES_1_3
import com.belbetec.base.api.model.app.GameType.QUATRE_CHIFFRES_2_3
import com.belbetec.base.api.model.app.GameType.SUPER_SEPT
import com.belbetec.base.api.model.app.GameType.SUPER_TRIPLE
import com.belbetec.base.api.model.app.GameType.TRIPLE
import com.belbetec.base.api.model.app.GameType.TROIS_CHIFFRES

/**
 * Because the class is sealed, a `when` over a GameResult that covers all twelve subclasses needs
 * no else branch. Adding a subclass makes such `when` expressions fail to compile until they
 * handle it.
 */
sealed class GameResult(
    val gameType: GameType,
) {
    data class Degi(
        val firstPrize: GameBet.Degi,
        val firstWin: Boolean,
    ) : GameResult(DEGI)

    /**
     * Only Borlette and Marriage carry three prizes; each flag goes with the prize of the same
     * rank, so secondWin belongs to secondPrize.
     */
    data class Borlette(
        val firstPrize: GameBet.Borlette,
        val secondPrize: GameBet.Borlette,
        val thirdPrize: GameBet.Borlette,
        val firstWin: Boolean,
        val secondWin: Boolean,
        val thirdWin: Boolean,
    ) : GameResult(BORLETTE)

    /**
     * Same shape as Borlette, but the prizes are GameBet.Marrigae values.
     */
    data class Marriage(
        val firstPrize: GameBet.Marrigae,
        val secondPrize: GameBet.Marrigae,
        val thirdPrize: GameBet.Marrigae,
        val firstWin: Boolean,
        val secondWin: Boolean,
        val thirdWin: Boolean,
    ) : GameResult(MARRIAGE)

    data class TroisChiffres(
        val firstPrize: GameBet.TroisChiffres,
        val firstWin: Boolean,
    ) : GameResult(TROIS_CHIFFRES)

    data class QuatreChiffres12(
        val firstPrize: GameBet.QuatreChiffres_1_2,
        val firstWin: Boolean,
    ) : GameResult(QUATRE_CHIFFRES_1_2)

    data class QuatreChiffres13(
        val firstPrize: GameBet.QuatreChiffres_1_3,
        val firstWin: Boolean,
    ) : GameResult(QUATRE_CHIFFRES_1_3)

    data class QuatreChiffres23(
        val firstPrize: GameBet.QuatreChiffres_2_3,
        val firstWin: Boolean,
    ) : GameResult(QUATRE_CHIFFRES_2_3)

    /**
     * The class names and enum names differ here: ExtraPlus2Eme maps to EXTRA_3_2 and
     * ExtraPlus3Eme maps to EXTRA_3_3.
     */
    data class ExtraPlus2Eme(
        val firstPrize: GameBet.ExtraPlus2Eme,
        val firstWin: Boolean,
    ) : GameResult(EXTRA_3_2)

    data class ExtraPlus3Eme(
        val firstPrize: GameBet.ExtraPlus3Eme,
        val firstWin: Boolean,
    ) : GameResult(EXTRA_3_3)

    data class Triple(
        val firstPrize: GameBet.Triple,
        val firstWin: Boolean,
    ) : GameResult(TRIPLE)

    data class SuperTriple(
        val firstPrize: GameBet.SuperTriple,
        val firstWin: Boolean,
    ) : GameResult(SUPER_TRIPLE)

    data class SuperSept(
        val firstPrize: GameBet.SuperSept,
        val firstWin: Boolean,
    ) : GameResult(SUPER_SEPT)
}
