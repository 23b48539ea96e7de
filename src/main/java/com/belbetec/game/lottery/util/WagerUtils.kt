/*
 * Turns a game type and an already-parsed bet shape into the matching GameBet variant. The safe
 * casts mean a BetType of the wrong subtype never throws here. It quietly falls back to
 * default-constructed slots. Because the when is used as an expression with no else, a new
 * GameType constant without a branch stops compilation.
 */
package com.belbetec.game.lottery.util

import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType

/**
 * Builds the [GameBet] for this game type from [betType]. If [betType] is not the
 * kind this game expects, default [BetValue]s are used instead.
*/
fun GameType.gameBetFromBetType(betType: BetType): GameBet =
    when(this) {
        // DEGI takes the one-slot X shape; for example, passing a BetType.XX here yields
        // Degi(BetValue()).
        GameType.DEGI -> GameBet.Degi(
            (betType as? BetType.X)?.value1 ?: BetValue()
        )
        GameType.BORLETTE -> GameBet.Borlette(
            (betType as? BetType.XX)?.value1 ?: BetValue()
        )
        // Both slots come from the same XX_XX cast, so on a mismatch both become defaults
        // together.
        GameType.MARRIAGE -> GameBet.Marrige(
            (betType as? BetType.XX_XX)?.value1 ?: BetValue(),
            (betType as? BetType.XX_XX)?.value2 ?: BetValue()
        )
        GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres(
            (betType as? BetType.XXX)?.value1 ?: BetValue()
        )
        // All three QUATRE_CHIFFRES types accept the same XXXX shape, so only the game type
        // decides which variant is built.
        GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(
            (betType as? BetType.XXXX)?.value1 ?: BetValue()
        )
        GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(
            (betType as? BetType.XXXX)?.value1 ?: BetValue()
        )
        GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(
            (betType as? BetType.XXXX)?.value1 ?: BetValue()
        )
        // EXTRA_3_2 and EXTRA_3_3 share the XXX_XX shape; the game type alone picks ExtraPlus2Eme
        // or ExtraPlus3Eme.
        GameType.EXTRA_3_2 -> GameBet.ExtraPlus2Eme(
            (betType as? BetType.XXX_XX)?.value1 ?: BetValue(),
            (betType as? BetType.XXX_XX)?.value2 ?: BetValue()
        )
        GameType.EXTRA_3_3 -> GameBet.ExtraPlus3Eme(
            (betType as? BetType.XXX_XX)?.value1 ?: BetValue(),
            (betType as? BetType.XXX_XX)?.value2 ?: BetValue()
        )
        // TRIPLE fills all three slots from one XX_XX_XX, and any other shape gives three default
        // BetValues.
        GameType.TRIPLE -> GameBet.Triple(
            (betType as? BetType.XX_XX_XX)?.value1 ?: BetValue(),
            (betType as? BetType.XX_XX_XX)?.value2 ?: BetValue(),
            (betType as? BetType.XX_XX_XX)?.value3 ?: BetValue()
        )
    }
