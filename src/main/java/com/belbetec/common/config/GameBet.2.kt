package com.belbetec.common.config

/**
 * The bet must have the BetType shape this game expects, or the cast throws ClassCastException.
 * The when covers every GameType, so a new constant needs a branch here.
 */
fun GameType.generateRandomBet(bet: BetType) : GameBet {
    return when(this) {
        GameType.DEGI -> GameBet.Degi((bet as BetType.X).value1)
        GameType.BORLETTE -> GameBet.Borlette((bet as BetType.XX).value1)
        GameType.MARRIAGE -> (bet as BetType.XX_XX).run { GameBet.Marrige(value1, value2) }
        GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres((bet as BetType.XXX).value1)
        GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2((bet as BetType.XXXX).value1)
        GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3((bet as BetType.XXXX).value1)
        GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3((bet as BetType.XXXX).value1)
        GameType.EXTRA_3_2 -> (bet as BetType.XXX_XX).run { GameBet.ExtraPlus2Eme(value1, value2) }
        GameType.EXTRA_3_3 -> (bet as BetType.XXX_XX).run { GameBet.ExtraPlus3Eme(value1, value2) }
        GameType.TRIPLE -> (bet as BetType.XX_XX_XX).run { GameBet.Triple(value1, value2, value3) }
    }
}
