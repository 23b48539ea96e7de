/*
 * Builds the list of winning draws to show for a checkout's bets. Only bets with a prize above
 * zero are considered. Each of those bets is compared with every draw result of the same game, and
 * a GameResult is appended only when the bet's numbers match under that game's rule. Each appended
 * result carries the drawn numbers, not the bet's, with null drawn numbers turned into empty
 * BetValues, plus flags telling which prize positions the bet hit. Entries come out in bet order,
 * then draw order, so one bet matching several draws of its game yields several entries.
 */
package com.belbetec.screen.transactions.details

import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.playerapp.base.api.model.app.GameResult

import java.math.BigDecimal

internal fun CheckoutHistoryDetailsResponse.toGameResults(): List<GameResult> {
	// Draw results to search; each bet only looks at those whose game equals its own.
	val gameResults = drawHistory
		.data
	// A bet counts only if its prize is strictly positive, so a zero-prize bet never produces a
	// result even when its numbers match a draw.
	val winBets = checkoutDetails.bets.filter { it.prize > BigDecimal.ZERO }
	val result = mutableListOf<GameResult>()

	// If winBets is empty, or no draw shares a bet's game, nothing is appended and the function
	// returns an empty list.
	winBets.forEach { bet ->
		gameResults
			.filter { result -> result.game == bet.game }
			.forEach { gameResult ->
				when (gameResult.game) {
					GameType.DEGI -> {
                        // Single-number games read only the first winCombination entry and compare
                        // it with the bet's first number; an empty winCombination throws
                        // IndexOutOfBoundsException.
                        val winningBet = gameResult.winCombination[0]
                        val isWinDegi = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinDegi) {
                        // firstWin can only be true here, because the result is built only inside
                        // the match branch.
                        result += GameResult.Degi(
                            firstPrize = GameBet.Degi(BetValue(winningBet.firstNumber ?: "")),
                            firstWin = isWinDegi
                        )
                        }
                        }
					GameType.BORLETTE -> {
						// Three prize positions are read, so winCombination needs at least three
						// entries or this throws IndexOutOfBoundsException.
						val winningBet1 = gameResult.winCombination[0]
						val winningBet2 = gameResult.winCombination[1]
						val winningBet3 = gameResult.winCombination[2]
						// Each bet number is tested against one prize position only, using that
						// entry's first number: bet (12, 34, 56) against drawn (12, 40, 56) gives
						// firstWin true, secondWin false and thirdWin true.
						val bet1 = bet.betNumbers.firstNumber == winningBet1.firstNumber
						val bet2 = bet.betNumbers.secondNumber == winningBet2.firstNumber
						val bet3 = bet.betNumbers.thirdNumber == winningBet3.firstNumber
						// One hit is enough to add the entry, and all three drawn prizes are shown
						// even for the positions that missed.
						if (bet1 || bet2 || bet3) {
							result += GameResult.Borlette(
								firstPrize = GameBet.Borlette(BetValue(winningBet1.firstNumber ?: "")),
								secondPrize = GameBet.Borlette(BetValue(winningBet2.firstNumber ?: "")),
								thirdPrize = GameBet.Borlette(BetValue(winningBet3.firstNumber ?: "")),
								firstWin = bet1,
								secondWin = bet2,
								thirdWin = bet3
							)
						}
					}
					GameType.MARRIAGE -> {
						val winningBet1 = gameResult.winCombination[0]
						val winningBet2 = gameResult.winCombination[1]
						val winningBet3 = gameResult.winCombination[2]
						// && binds tighter than ||, so this reads as an exact-order or a
						// swapped-order match of the pair: bet (07, 21) wins against drawn (21,
						// 07).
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
						if (bet1 || bet2 || bet3) {
							result += GameResult.Marriage(
								firstPrize = GameBet.Marrige(
									BetValue(winningBet1.firstNumber ?: ""),
									BetValue(winningBet1.secondNumber ?: "")
								),
								secondPrize = GameBet.Marrige(
									BetValue(winningBet2.firstNumber ?: ""),
									BetValue(winningBet2.secondNumber ?: "")
								),
								thirdPrize = GameBet.Marrige(
									BetValue(winningBet3.firstNumber ?: ""),
									BetValue(winningBet3.secondNumber ?: "")
								),
								firstWin = bet1,
								secondWin = bet2,
								thirdWin = bet3
							)
						}
					}
					GameType.TROIS_CHIFFRES -> {
                        val winningBet = gameResult.winCombination[0]
                        // Same first-number rule as Degi, applied to the first draw entry.
                        val isWinTroisChiffres = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinTroisChiffres) {
                        result += GameResult.TroisChiffres(
                            firstPrize = GameBet.TroisChiffres(BetValue(winningBet.firstNumber ?: "")),
                            firstWin = isWinTroisChiffres
                        )
                        }
                        }
					// The three four-digit variants share one rule and differ only in the
					// GameResult and GameBet types they build.
					GameType.QUATRE_CHIFFRES_1_2 -> {
                        val winningBet = gameResult.winCombination[0]
                        val isWinQuatre = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinQuatre) {
                        result += GameResult.QuatreChiffres12(
                            firstPrize = GameBet.QuatreChiffres_1_2(BetValue(winningBet.firstNumber ?: "")),
                            firstWin = isWinQuatre
                        )
                        }
                        }
					GameType.QUATRE_CHIFFRES_1_3 -> {
                        val winningBet = gameResult.winCombination[0]
                        val isWinQuatre = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinQuatre) {
                        result += GameResult.QuatreChiffres13(
                            firstPrize = GameBet.QuatreChiffres_1_3(BetValue(winningBet.firstNumber ?: "")),
                            firstWin = isWinQuatre
                        )
                        }
                        }
					GameType.QUATRE_CHIFFRES_2_3 -> {
                        val winningBet = gameResult.winCombination[0]
                        val isWinQuatre = bet.betNumbers.firstNumber == winningBet.firstNumber
                        if (isWinQuatre) {
                        result += GameResult.QuatreChiffres23(
                            firstPrize = GameBet.QuatreChiffres_2_3(BetValue(winningBet.firstNumber ?: "")),
                            firstWin = isWinQuatre
                        )
                        }
                        }
					GameType.EXTRA_3_2 -> {
						val winningBet = gameResult.winCombination[0]
						// Unlike Marriage, both numbers must match in the same positions: bet (05,
						// 18) does not win against drawn (18, 05).
						val isWinExtra2 = bet.betNumbers.firstNumber == winningBet.firstNumber &&
								bet.betNumbers.secondNumber == winningBet.secondNumber

						if (isWinExtra2) {
							result += GameResult.ExtraPlus2Eme(
								firstPrize = GameBet.ExtraPlus2Eme(
									BetValue(winningBet.firstNumber ?: ""),
									BetValue(winningBet.secondNumber ?: ""),
								),
								firstWin = isWinExtra2
							)
						}
					}
					GameType.EXTRA_3_3 -> {
						// Same ordered two-number rule as EXTRA_3_2, building the 3Eme types
						// instead.
						val winningBet = gameResult.winCombination[0]
						val isWinExtra3 = bet.betNumbers.firstNumber == winningBet.firstNumber &&
								bet.betNumbers.secondNumber == winningBet.secondNumber

						if (isWinExtra3) {
							result += GameResult.ExtraPlus3Eme(
								firstPrize = GameBet.ExtraPlus3Eme(
									BetValue(winningBet.firstNumber ?: ""),
									BetValue(winningBet.secondNumber ?: ""),
								),
								firstWin = isWinExtra3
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
							// The prize is built from the drawn numbers in draw order, so a
							// permuted bet still shows the draw's own sequence.
							result += GameResult.Triple(
								firstPrize = GameBet.Triple(
									BetValue(winningBet.firstNumber ?: ""),
									BetValue(winningBet.secondNumber ?: ""),
									BetValue(winningBet.thirdNumber ?: ""),
								),
								firstWin = isWinTriple
							)
						}
					}
				}
			}
	}

	// Returns the mutable list typed as a read-only List, with entries in the order they were
	// appended above.
	return result
}
