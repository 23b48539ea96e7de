/*
 * Builds the list of winning game results shown for one checkout history entry. Bets with a
 * positive prize are paired with every draw-history entry of the same game, and each game type
 * applies its own rule to match the bet's numbers against the drawn winCombination. Each matching
 * pair adds one GameResult that carries the drawn numbers and flags marking which drawn
 * combination the bet hit. Results are ordered by bet first, then by history entry, so a bet can
 * produce several results when several history entries share its game.
 */
package com.belbetec.screen.history

import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.playerapp.base.api.model.app.GameResult
import java.math.BigDecimal

/**
 * Returns an empty list when no bet has a prize or no history entry shares a winning bet's game.
 * Nothing here removes duplicates, so repeated history entries for one game give repeated results.
 */
fun CheckoutHistoryDetailsResponse.toGameResults(): List<GameResult> {
    val results = mutableListOf<GameResult>()
    val historyItems = this.drawHistory.data
    val bets = this.checkoutDetails.bets
    // Only a prize strictly above zero counts as a win, so a zero-prize bet is skipped even if its
    // numbers match a draw.
    val winBets = bets.filter { it.prize > BigDecimal.ZERO }


    winBets.forEach { b ->
        val winGame = b.game
        // Games are matched with ==, so a bet whose game is null pairs with history entries whose
        // game is also null.
        val gameHistory = historyItems.filter { h -> h.game == winGame}
        gameHistory.forEach { h ->
            when (h.game!!) {
                GameType.DEGI -> {
                    // Single-number games compare only firstNumber of the first drawn combination,
                    // and two null numbers count as equal under ==. TROIS_CHIFFRES and the three
                    // QUATRE_CHIFFRES variants repeat this rule, each with its own result type.
                    val isWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber
                    if (isWinSelected) {
                        // The flag passed here is always true, since the add sits inside its own
                        // check.
                        results.add(
                            GameResult.Degi(GameBet.Degi(BetValue(h.winCombination[0].firstNumber ?: "")), isWinSelected)
                        )
                    }
                }
                GameType.BORLETTE -> {
                    // Borlette reads three drawn combinations, so winCombination must hold at
                    // least three entries or indexing throws. Each bet position is checked only
                    // against the same drawn position: bet 12/34/56 against draw 12/77/56 gives
                    // true, false, true and adds one result.
                    val isFirstWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber
                    val isSecondWinSelected = b.betNumbers.secondNumber == h.winCombination[1].firstNumber
                    val isThirdWinSelected = b.betNumbers.thirdNumber == h.winCombination[2].firstNumber
                    // All three drawn numbers are stored even when only one position matched, and
                    // the flags mark the hits.
                    if (isFirstWinSelected || isSecondWinSelected || isThirdWinSelected) {
                        results.add(
                            GameResult.Borlette(
                                GameBet.Borlette(BetValue(h.winCombination[0].firstNumber ?: "")),
                                GameBet.Borlette(BetValue(h.winCombination[1].firstNumber ?: "")),
                                GameBet.Borlette(BetValue(h.winCombination[2].firstNumber ?: "")),
                                isFirstWinSelected, isSecondWinSelected, isThirdWinSelected
                            )
                        )
                    }
                }
                GameType.MARRIAGE -> {
                    // A marriage pair wins against a drawn pair in either order, and three
                    // combinations are read as in Borlette. For example, bet (12, 34) matches
                    // drawn (34, 12) through the second clause, because && binds tighter than ||.
                    val isFirstWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber &&
                            b.betNumbers.secondNumber == h.winCombination[0].secondNumber ||
                            b.betNumbers.firstNumber == h.winCombination[0].secondNumber &&
                            b.betNumbers.secondNumber == h.winCombination[0].firstNumber
                    val isSecondWinSelected = b.betNumbers.firstNumber == h.winCombination[1].firstNumber &&
                            b.betNumbers.secondNumber == h.winCombination[1].secondNumber ||
                            b.betNumbers.firstNumber == h.winCombination[1].secondNumber &&
                            b.betNumbers.secondNumber == h.winCombination[1].firstNumber
                    val isThirdWinSelected = b.betNumbers.firstNumber == h.winCombination[2].firstNumber &&
                            b.betNumbers.secondNumber == h.winCombination[2].secondNumber ||
                            b.betNumbers.firstNumber == h.winCombination[2].secondNumber &&
                            b.betNumbers.secondNumber == h.winCombination[2].firstNumber
                    // One matching pair is enough, and the result still records all three drawn
                    // pairs along with which of them the bet hit.
                    if (isFirstWinSelected || isSecondWinSelected || isThirdWinSelected) {
                        results.add(
                            GameResult.Marriage(
                                GameBet.Marrige(
                                    BetValue(h.winCombination[0].firstNumber ?: ""),
                                    BetValue(h.winCombination[0].secondNumber ?: "")
                                ),
                                GameBet.Marrige(
                                    BetValue(h.winCombination[1].firstNumber ?: ""),
                                    BetValue(h.winCombination[1].secondNumber ?: "")
                                ),
                                GameBet.Marrige(
                                    BetValue(h.winCombination[2].firstNumber ?: ""),
                                    BetValue(h.winCombination[2].secondNumber ?: "")
                                ),
                                isFirstWinSelected, isSecondWinSelected, isThirdWinSelected
                            )
                        )
                    }
                }
                GameType.TROIS_CHIFFRES -> {
                    val isWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber
                    if (isWinSelected) {
                        results.add(
                            GameResult.TroisChiffres(GameBet.TroisChiffres(BetValue(h.winCombination[0].firstNumber ?: "")), isWinSelected)
                        )
                    }
                }
                GameType.QUATRE_CHIFFRES_1_2 -> {
                    val isWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber
                    if (isWinSelected) {
                        results.add(
                            GameResult.QuatreChiffres12(GameBet.QuatreChiffres_1_2(BetValue(h.winCombination[0].firstNumber ?: "")), isWinSelected)
                        )
                    }
                }
                GameType.QUATRE_CHIFFRES_1_3 -> {
                    val isWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber
                    if (isWinSelected) {
                        results.add(
                            GameResult.QuatreChiffres13(GameBet.QuatreChiffres_1_3(BetValue(h.winCombination[0].firstNumber ?: "")), isWinSelected)
                        )
                    }
                }
                GameType.QUATRE_CHIFFRES_2_3 -> {
                    val isWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber
                    if (isWinSelected) {
                        results.add(
                            GameResult.QuatreChiffres23(GameBet.QuatreChiffres_2_3(BetValue(h.winCombination[0].firstNumber ?: "")), isWinSelected)
                        )
                    }
                }
                GameType.EXTRA_3_2 -> {
                    // Unlike MARRIAGE, both numbers must match in drawn order, so bet (12, 34)
                    // against drawn (34, 12) is no win. EXTRA_3_3 applies the same rule.
                    val isWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber &&
                            b.betNumbers.secondNumber == h.winCombination[0].secondNumber
                    if (isWinSelected) {
                        results.add(
                            GameResult.ExtraPlus2Eme(
                                GameBet.ExtraPlus2Eme(
                                    BetValue(h.winCombination[0].firstNumber ?: ""),
                                    BetValue(h.winCombination[0].secondNumber ?: "")
                                ), isWinSelected
                            )
                        )
                    }
                }
                GameType.EXTRA_3_3 -> {
                    val isWinSelected = b.betNumbers.firstNumber == h.winCombination[0].firstNumber &&
                            b.betNumbers.secondNumber == h.winCombination[0].secondNumber
                    if (isWinSelected) {
                        results.add(
                            GameResult.ExtraPlus3Eme(
                                GameBet.ExtraPlus3Eme(
                                    BetValue(h.winCombination[0].firstNumber ?: ""),
                                    BetValue(h.winCombination[0].secondNumber ?: "")
                                ), isWinSelected
                            )
                        )
                    }
                }
                GameType.TRIPLE -> {
                    // Only the first drawn combination is used, and the stored result keeps the
                    // drawn order rather than the bet's order.
                    val tripleGame = h.winCombination[0]
                    // The bet wins if its three numbers are any permutation of the drawn ones
                    val isWinSelected = b.betNumbers.firstNumber == tripleGame.firstNumber  && b.betNumbers.secondNumber == tripleGame.secondNumber && b.betNumbers.thirdNumber == tripleGame.thirdNumber  ||
                    b.betNumbers.firstNumber == tripleGame.firstNumber  && b.betNumbers.secondNumber == tripleGame.thirdNumber && b.betNumbers.thirdNumber == tripleGame.secondNumber ||
                    b.betNumbers.firstNumber == tripleGame.secondNumber  && b.betNumbers.secondNumber == tripleGame.firstNumber && b.betNumbers.thirdNumber == tripleGame.thirdNumber||
                    b.betNumbers.firstNumber == tripleGame.secondNumber  && b.betNumbers.secondNumber == tripleGame.thirdNumber && b.betNumbers.thirdNumber == tripleGame.firstNumber||
                    b.betNumbers.firstNumber == tripleGame.thirdNumber  && b.betNumbers.secondNumber == tripleGame.firstNumber && b.betNumbers.thirdNumber == tripleGame.secondNumber||
                    b.betNumbers.firstNumber == tripleGame.thirdNumber  && b.betNumbers.secondNumber == tripleGame.secondNumber && b.betNumbers.thirdNumber == tripleGame.firstNumber
                    // Repeated digits still work: bet 1,1,2 against drawn 2,1,1 passes through the
                    // fourth clause.
                    if (isWinSelected) {
                        results.add(
                            GameResult.Triple(
                                GameBet.Triple(BetValue(tripleGame.firstNumber ?: ""), BetValue(tripleGame.secondNumber ?: ""), BetValue(tripleGame.thirdNumber ?: "")), isWinSelected
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    return results
}
