package com.belbetec.screen.transactions.details

import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.playerapp.base.api.model.app.GameResult

import java.math.BigDecimal

/**
 * Builds display results only for this checkout's winning bets, matched against the draw history
 * data.
 */
internal fun CheckoutHistoryDetailsResponse.toGameResults(): List<GameResult> {
	val gameResults = drawHistory
		.data
	// Bets with a zero or negative prize are skipped, so they never produce a result even if their
	// numbers match a draw.
	val winBets = checkoutDetails.bets.filter { it.prize > BigDecimal.ZERO }
	val result = mutableListOf<GameResult>()

	// Results keep the order of winning bets, then draw order. A bet matching several draws of its
	// game adds one result per draw.
	winBets.forEach { bet ->
		gameResults
			.filter { result -> result.game == bet.game }
			.forEach { gameResult ->
				when (gameResult.game) {
					GameType.DEGI -> {
                        // Expects at least one entry in the winning combination. An empty list
                        // throws IndexOutOfBoundsException.
                        val winningBet = gameResult.winCombination[0]
                        val isWinDegi = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinDegi) {
                        result += GameResult.Degi(
                            bet = GameBet.Degi(BetValue(winningBet.firstNumber ?: "")),
                            isWin = isWinDegi
                        )
                        }
                        }
					GameType.BORLETTE -> {
						// Expects at least three entries in the winning combination. Fewer throws
						// IndexOutOfBoundsException.
						val winningBet1 = gameResult.winCombination[0]
						val winningBet2 = gameResult.winCombination[1]
						val winningBet3 = gameResult.winCombination[2]
						// Each position is compared only with the first number of the matching
						// entry. Example: bet 12/34/56 against 12/99/56 gives isWin1 and isWin3
						// true and isWin2 false.
						val bet1 = bet.betNumbers.firstNumber == winningBet1.firstNumber
						val bet2 = bet.betNumbers.secondNumber == winningBet2.firstNumber
						val bet3 = bet.betNumbers.thirdNumber == winningBet3.firstNumber
						// The result shows all three winning numbers, even when only one position
						// matched.
						if (bet1 || bet2 || bet3) {
							result += GameResult.Borlette(
								bet1 = GameBet.Borlette(BetValue(winningBet1.firstNumber ?: "")),
								bet2 = GameBet.Borlette(BetValue(winningBet2.firstNumber ?: "")),
								bet3 = GameBet.Borlette(BetValue(winningBet3.firstNumber ?: "")),
								isWin1 = bet1,
								isWin2 = bet2,
								isWin3 = bet3
							)
						}
					}
					GameType.MARRIAGE -> {
						// Like Borlette, this needs three entries in the winning combination.
						val winningBet1 = gameResult.winCombination[0]
						val winningBet2 = gameResult.winCombination[1]
						val winningBet3 = gameResult.winCombination[2]
						// && binds tighter than ||, so this reads as "same order OR swapped
						// order". Example: bet (12, 34) matches winning pair (34, 12).
						val bet1 = bet.betNumbers.firstNumber == winningBet1.firstNumber &&
								bet.betNumbers.secondNumber == winningBet1.secondNumber ||
								bet.betNumbers.firstNumber == winningBet1.secondNumber &&
								bet.betNumbers.secondNumber == winningBet1.firstNumber
						val bet2 = bet.betNumbers.firstNumber == winningBet2.firstNumber &&
								bet.betNumbers.secondNumber == winningBet2.secondNumber ||
								bet.betNumbers.firstNumber == winningBet2.secondNumber &&
								bet.betNumbers.secondNumber == winningBet2.firstNumber
						val bet3 = bet.betNumbers.firstNumber == winningBet3.firstNumber &&
								bet.betNumbers.secondNumber == winningBet3.secondNumber ||
								bet.betNumbers.firstNumber == winningBet3.secondNumber &&
								bet.betNumbers.secondNumber == winningBet3.firstNumber
						// One matching pair is enough to add the result. The flags show which
						// pairs matched.
						if (bet1 || bet2 || bet3) {
							result += GameResult.Marriage(
								bet1 = GameBet.Marrige(
									BetValue(winningBet1.firstNumber ?: ""),
									BetValue(winningBet1.secondNumber ?: "")
								),
								bet2 = GameBet.Marrige(
									BetValue(winningBet2.firstNumber ?: ""),
									BetValue(winningBet2.secondNumber ?: "")
								),
								bet3 = GameBet.Marrige(
									BetValue(winningBet3.firstNumber ?: ""),
									BetValue(winningBet3.secondNumber ?: "")
								),
								isWin1 = bet1,
								isWin2 = bet2,
								isWin3 = bet3
							)
						}
					}
					GameType.TROIS_CHIFFRES -> {
                        val winningBet = gameResult.winCombination[0]
                        // Only the first number is compared. Any other bet numbers are ignored.
                        val isWinTroisChiffres = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinTroisChiffres) {
                        result += GameResult.TroisChiffres(
                            bet = GameBet.TroisChiffres(BetValue(winningBet.firstNumber ?: "")),
                            isWin = isWinTroisChiffres
                        )
                        }
                        }
					GameType.QUATRE_CHIFFRES_1_2 -> {
                        val winningBet = gameResult.winCombination[0]
                        val isWinQuatre = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinQuatre) {
                        result += GameResult.QuatreChiffres12(
                            bet = GameBet.QuatreChiffres_1_2(BetValue(winningBet.firstNumber ?: "")),
                            isWin = isWinQuatre
                        )
                        }
                        }
					GameType.QUATRE_CHIFFRES_1_3 -> {
                        val winningBet = gameResult.winCombination[0]
                        val isWinQuatre = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinQuatre) {
                        result += GameResult.QuatreChiffres13(
                            bet = GameBet.QuatreChiffres_1_3(BetValue(winningBet.firstNumber ?: "")),
                            isWin = isWinQuatre
                        )
                        }
                        }
					GameType.QUATRE_CHIFFRES_2_3 -> {
                        val winningBet = gameResult.winCombination[0]
                        val isWinQuatre = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinQuatre) {
                        result += GameResult.QuatreChiffres23(
                            bet = GameBet.QuatreChiffres_2_3(BetValue(winningBet.firstNumber ?: "")),
                            isWin = isWinQuatre
                        )
                        }
                        }
					GameType.EXTRA_3_2 -> {
						val winningBet = gameResult.winCombination[0]
						// Both numbers must match in the same order; a swapped pair is not a win.
						val isWinExtra2 = bet.betNumbers.firstNumber == winningBet.firstNumber &&
								bet.betNumbers.secondNumber == winningBet.secondNumber

						if (isWinExtra2) {
							result += GameResult.ExtraPlus2Eme(
								bet = GameBet.ExtraPlus2Eme(
									BetValue(winningBet.firstNumber ?: ""),
									BetValue(winningBet.secondNumber ?: ""),
								),
								isWin = isWinExtra2
							)
						}
					}
					GameType.EXTRA_3_3 -> {
						val winningBet = gameResult.winCombination[0]
						val isWinExtra3 = bet.betNumbers.firstNumber == winningBet.firstNumber &&
								bet.betNumbers.secondNumber == winningBet.secondNumber

						if (isWinExtra3) {
							result += GameResult.ExtraPlus3Eme(
								bet = GameBet.ExtraPlus3Eme(
									BetValue(winningBet.firstNumber ?: ""),
									BetValue(winningBet.secondNumber ?: ""),
								),
								isWin = isWinExtra3
							)
						}
					}
					GameType.TRIPLE -> {
						val winningBet = gameResult.winCombination[0]
						// A triple wins when the bet numbers match the winning numbers in any order
						val isWinTriple = bet.betNumbers.firstNumber == winningBet.firstNumber &&
								bet.betNumbers.secondNumber == winningBet.secondNumber &&
								bet.betNumbers.thirdNumber == winningBet.thirdNumber ||
								bet.betNumbers.firstNumber == winningBet.firstNumber &&
								bet.betNumbers.secondNumber == winningBet.thirdNumber &&
								bet.betNumbers.thirdNumber == winningBet.secondNumber ||
								bet.betNumbers.firstNumber == winningBet.secondNumber &&
								bet.betNumbers.secondNumber == winningBet.firstNumber &&
								bet.betNumbers.thirdNumber == winningBet.thirdNumber ||
								bet.betNumbers.firstNumber == winningBet.secondNumber &&
								bet.betNumbers.secondNumber == winningBet.thirdNumber &&
								bet.betNumbers.thirdNumber == winningBet.firstNumber ||
								bet.betNumbers.firstNumber == winningBet.thirdNumber &&
								bet.betNumbers.secondNumber == winningBet.firstNumber &&
								bet.betNumbers.thirdNumber == winningBet.secondNumber ||
								bet.betNumbers.firstNumber == winningBet.thirdNumber &&
								bet.betNumbers.secondNumber == winningBet.secondNumber &&
								bet.betNumbers.thirdNumber == winningBet.firstNumber

						if (isWinTriple) {
							result += GameResult.Triple(
								bet = GameBet.Triple(
									BetValue(winningBet.firstNumber ?: ""),
									BetValue(winningBet.secondNumber ?: ""),
									BetValue(winningBet.thirdNumber ?: ""),
								),
								isWin = isWinTriple
							)
						}
					}
				}
			}
	}

	return result
}
