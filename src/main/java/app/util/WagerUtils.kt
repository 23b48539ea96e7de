/*
 * Builds a GameBet for a game type from a BetType by copying the bet's values into the matching
 * GameBet variant. Each game type expects one BetType shape. A bet of any other shape falls back
 * to the same variant built from default-constructed BetValue instances, so the caller always gets
 * a result of the right kind.
 */
package app.util

import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType

/**
 * The when has no else branch, so adding a GameType constant means adding a branch here before it
 * compiles.
 */
fun GameType.gameBetFromBetType(betType: BetType): GameBet = when (this) {
    // as? turns a mismatched shape into null and the elvis supplies the default, so DEGI with an
    // XX bet yields Degi(BetValue()).
    GameType.DEGI -> (betType as? BetType.X)?.run { GameBet.Degi(this.value1) }
        ?: GameBet.Degi(BetValue())
    GameType.BORLETTE -> (betType as? BetType.XX)?.run { GameBet.Borlette(this.value1) }
        ?: GameBet.Borlette(BetValue())
    GameType.MARRIAGE -> (betType as? BetType.XX_XX)?.run {
        GameBet.Marrigae(this.value1, this.value2)
    } ?: GameBet.Marrigae(BetValue(), BetValue())
    GameType.TROIS_CHIFFRES -> (betType as? BetType.XXX)?.run { GameBet.TroisChiffres(this.value1) }
        ?: GameBet.TroisChiffres(BetValue())
    // All three QUATRE_CHIFFRES types take the XXXX shape and differ only in the variant they
    // produce.
    GameType.QUATRE_CHIFFRES_1_2 -> (betType as? BetType.XXXX)?.run { GameBet.QuatreChiffres_1_2(this.value1) }
        ?: GameBet.QuatreChiffres_1_2(BetValue())
    GameType.QUATRE_CHIFFRES_1_3 -> (betType as? BetType.XXXX)?.run { GameBet.QuatreChiffres_1_3(this.value1) }
        ?: GameBet.QuatreChiffres_1_3(BetValue())
    GameType.QUATRE_CHIFFRES_2_3 -> (betType as? BetType.XXXX)?.run { GameBet.QuatreChiffres_2_3(this.value1) }
        ?: GameBet.QuatreChiffres_2_3(BetValue())
    // EXTRA_3_2 and EXTRA_3_3 both read the two values of XXX_XX.
    GameType.EXTRA_3_2 -> (betType as? BetType.XXX_XX)?.run {
        GameBet.ExtraPlus2Eme(this.value1, this.value2)
    } ?: GameBet.ExtraPlus2Eme(BetValue(), BetValue())
    GameType.EXTRA_3_3 -> (betType as? BetType.XXX_XX)?.run {
        GameBet.ExtraPlus3Eme(this.value1, this.value2)
    } ?: GameBet.ExtraPlus3Eme(BetValue(), BetValue())
    // TRIPLE and SUPER_TRIPLE both copy the three values of XX_XX_XX.
    GameType.TRIPLE -> (betType as? BetType.XX_XX_XX)?.run {
        GameBet.Triple(this.value1, this.value2, this.value3)
    } ?: GameBet.Triple(BetValue(), BetValue(), BetValue())
    GameType.SUPER_TRIPLE -> (betType as? BetType.XX_XX_XX)?.run {
        GameBet.SuperTriple(this.value1, this.value2, this.value3)
    } ?: GameBet.SuperTriple(BetValue(), BetValue(), BetValue())
    // SUPER_SEPT takes both values of XXX_XXXX.
    GameType.SUPER_SEPT -> (betType as? BetType.XXX_XXXX)?.run {
        GameBet.SuperSept(this.value1, this.value2)
    } ?: GameBet.SuperSept(BetValue(), BetValue())
}
