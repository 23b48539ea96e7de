/*
 * Turns a GameType into a GameBet subtype with the same number of BetValue slots: one, two or
 * three. One overload makes a bet whose slots use the no-argument BetValue constructor. The other
 * fills the slots from a BetNumbersResponse. Neither when has an else branch, so if GameType is an
 * enum, adding an entry stops compilation until both functions map it.
 */
package com.belbetec.base.api.model.app

import com.belbetec.base.api.model.BetNumbersResponse

/**
 * MARRIAGE, EXTRA_3_2, EXTRA_3_3 and SUPER_SEPT get two slots, TRIPLE and SUPER_TRIPLE get three,
 * and every other type gets one.
 */
fun GameType.wager(): GameBet = when (this) {
    GameType.DEGI -> GameBet.Degi(BetValue())
    GameType.BORLETTE -> GameBet.Borlette(BetValue())
    GameType.MARRIAGE -> GameBet.Marrigae(BetValue(), BetValue())
    GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres(BetValue())
    GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(BetValue())
    GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(BetValue())
    GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(BetValue())
    GameType.EXTRA_3_2 -> GameBet.ExtraPlus2Eme(BetValue(), BetValue())
    GameType.EXTRA_3_3 -> GameBet.ExtraPlus3Eme(BetValue(), BetValue())
    GameType.TRIPLE -> GameBet.Triple(BetValue(), BetValue(), BetValue())
    GameType.SUPER_TRIPLE -> GameBet.SuperTriple(BetValue(), BetValue(), BetValue())
    GameType.SUPER_SEPT -> GameBet.SuperSept(BetValue(), BetValue())
}

/**
 * Each slot takes the number at its position, and a null number becomes an empty string, so the
 * slot count never depends on the response. Numbers past a type's slot count are dropped: for
 * MARRIAGE, thirdNumber is ignored.
 */
fun GameType.wager(numbers: BetNumbersResponse): GameBet = when (this) {
    GameType.DEGI -> GameBet.Degi(BetValue(numbers.firstNumber ?: ""))
    GameType.BORLETTE -> GameBet.Borlette(BetValue(numbers.firstNumber ?: ""))
    GameType.MARRIAGE -> GameBet.Marrigae(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.TROIS_CHIFFRES -> GameBet.TroisChiffres(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_1_2 -> GameBet.QuatreChiffres_1_2(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_1_3 -> GameBet.QuatreChiffres_1_3(BetValue(numbers.firstNumber ?: ""))
    GameType.QUATRE_CHIFFRES_2_3 -> GameBet.QuatreChiffres_2_3(BetValue(numbers.firstNumber ?: ""))
    GameType.EXTRA_3_2 -> GameBet.ExtraPlus2Eme(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    GameType.EXTRA_3_3 -> GameBet.ExtraPlus3Eme(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
    // The three slots take firstNumber, secondNumber and thirdNumber in that order.
    GameType.TRIPLE -> GameBet.Triple(
        BetValue(numbers.firstNumber ?: ""),
        BetValue(numbers.secondNumber ?: ""),
        BetValue(numbers.thirdNumber ?: "")
    )
    GameType.SUPER_TRIPLE -> GameBet.SuperTriple(
        BetValue(numbers.firstNumber ?: ""),
        BetValue(numbers.secondNumber ?: ""),
        BetValue(numbers.thirdNumber ?: "")
    )
    GameType.SUPER_SEPT -> GameBet.SuperSept(BetValue(numbers.firstNumber ?: ""), BetValue(numbers.secondNumber ?: ""))
}
