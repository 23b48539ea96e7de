package com.belbetec.common.config

/**
 * Builds an empty bet for each game type. The number of BetValue slots matches how many numbers
 * that game takes: one, two or three.
 */
fun GameType.wager(): GameBet = when (this) {
    GameType.DEGI -> GameBet.Degi(BetValue())
    GameType.BORLETTE -> GameBet.Borlette(BetValue())
    GameType.MARRIAGE -> GameBet.Marrige(BetValue(), BetValue())
    GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres(BetValue())
    GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(BetValue())
    GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(BetValue())
    GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(BetValue())
    GameType.EXTRA_3_2 -> GameBet.ExtraPlus2Eme(BetValue(), BetValue())
    GameType.EXTRA_3_3 -> GameBet.ExtraPlus3Eme(BetValue(), BetValue())
    GameType.TRIPLE -> GameBet.Triple(BetValue(), BetValue(), BetValue())
}

/**
 * Uses the same slot layout, filled from the response. A missing number becomes an empty string
 * instead of null. Numbers past the slots a game uses are ignored, so TRIPLE alone reads
 * thirdNumber.
 */
fun GameType.wager(numbers: BetNumbersResponse): GameBet = when (this) {
    GameType.DEGI -> GameBet.Degi(BetValue(numbers.firstNumber ?: ""))
    GameType.BORLETTE -> GameBet.Borlette(BetValue(numbers.firstNumber ?: ""))
    GameType.MARRIAGE -> GameBet.Marrige(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(BetValue(numbers.firstNumber ?: ""))
    GameType.EXTRA_3_2 -> GameBet.ExtraPlus2Eme(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.EXTRA_3_3 -> GameBet.ExtraPlus3Eme(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.TRIPLE -> GameBet.Triple(
        BetValue(numbers.firstNumber ?: ""),
        BetValue(numbers.secondNumber ?: ""),
        BetValue(numbers.thirdNumber ?: "")
    )
}
