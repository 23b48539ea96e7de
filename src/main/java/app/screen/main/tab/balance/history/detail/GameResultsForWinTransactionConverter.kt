/*
 * Builds the winning game results for a checkout's details by matching each bet that paid a prize
 * against every draw of the same game. Bets are first kept only if their prize is above zero, then
 * paired with draws from drawHistory. A rule for each game then decides which positions of the
 * draw's winCombination the bet matched. Only matching pairs add a GameResult, and each result
 * carries the drawn numbers, not the played ones, with flags for the positions that matched.
 * Everything is collected in one local mutable list and returned in bet order, then draw order.
 */
package app.screen.main.tab.balance.history.detail

import com.belbetec.playerapp.base.api.model.BetResponse
import com.belbetec.playerapp.base.api.model.CheckoutHistoryDetailsResponse
import com.belbetec.playerapp.base.api.model.GameHistoryResponse
import com.belbetec.playerapp.base.api.model.WinningBet
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.playerapp.base.api.model.app.GameResult
import com.belbetec.common.config.GameType
import java.math.BigDecimal

/**
 * The result depends only on the receiver, and nothing is kept between calls. A bet that matches
 * two draws of its game yields two results, while a bet with no matching draw yields none, so the
 * list can be empty.
 */
fun CheckoutHistoryDetailsResponse.toGameResults(): List<GameResult> {
    val results = mutableListOf<GameResult>()
    // drawHistory.data holds draws for all games and is filtered again for every bet, so the work
    // grows with the number of bets times the number of draws.
    val allHistory = this.drawHistory.data
    checkoutDetails.bets.filter {
        // The > operator uses compareTo, so scale is ignored: a prize of 0.00 is dropped and 5.50
        // is kept. Zero or negative prizes never reach the draw matching.
        it.prize > BigDecimal.ZERO
    }.forEach { playedBet ->
        allHistory.filter {
            // Draws are paired with the bet by game alone, so every draw of that game in the
            // history is compared with it.
            playedBet.game == it.game
        }.forEach { draw ->
            when (draw.game) {
                GameType.DEGI -> {
                    // Only the first number of the first drawn combination is compared; the bet's
                    // second and third numbers and the other combinations play no part.
                    val isWin = playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber
                    if (isWin) {
                        // Inside this if, isWin is always true, so the flag passed on is true. The
                        // bet value comes from the draw, and orEmpty gives BetValue a non-null
                        // value when the draw has no number.
                        results.add(
                            GameResult.Degi(
                                bet = GameBet.Degi(
                                    betValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                GameType.BORLETTE -> {
                    // Each played position is compared with the firstNumber of the drawn
                    // combination at the same index: bet first with combination 0, second with 1,
                    // third with 2. This branch needs winCombination to hold at least three
                    // entries.
                    val isFirstNumberWin =
                        playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber
                    val isSecondNumberWin =
                        playedBet.betNumbers.secondNumber == draw.winCombination[1].firstNumber
                    val isThirdNumberWin =
                        playedBet.betNumbers.thirdNumber == draw.winCombination[2].firstNumber
                    // One matching position is enough to add a result, and the three flags record
                    // which ones matched. Example: played 07, 15, 22 against drawn first numbers
                    // 07, 40, 22 gives first and third true and second false.
                    if (isFirstNumberWin || isSecondNumberWin || isThirdNumberWin) {
                        results.add(
                            GameResult.Borlette(
                                betFirstNumber = GameBet.Borlette(
                                    betValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                ),
                                betSecondNumber = GameBet.Borlette(
                                    betValue = BetValue(draw.winCombination[1].firstNumber.orEmpty())
                                ),
                                betThirdNumber = GameBet.Borlette(
                                    betValue = BetValue(draw.winCombination[2].firstNumber.orEmpty()),
                                ),
                                isFirstWin = isFirstNumberWin,
                                isSecondWin = isSecondNumberWin,
                                isThirdWin = isThirdNumberWin,
                            )
                        )
                    }
                }

                GameType.MARRIAGE -> {
                    // Each drawn combination is a pair, and the played pair matches it in either
                    // order: played 12/34 wins against drawn 12/34 or 34/12. The three
                    // combinations are checked independently, so one bet can match several of
                    // them.
                    val isFirstWin =
                        (playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].secondNumber) ||
                                (playedBet.betNumbers.firstNumber == draw.winCombination[0].secondNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].firstNumber)
                    val isSecondWin =
                        (playedBet.betNumbers.firstNumber == draw.winCombination[1].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[1].secondNumber) ||
                                (playedBet.betNumbers.firstNumber == draw.winCombination[1].secondNumber && playedBet.betNumbers.secondNumber == draw.winCombination[1].firstNumber)
                    val isThirdWin =
                        (playedBet.betNumbers.firstNumber == draw.winCombination[2].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[2].secondNumber) ||
                                (playedBet.betNumbers.firstNumber == draw.winCombination[2].secondNumber && playedBet.betNumbers.secondNumber == draw.winCombination[2].firstNumber)
                    // All three drawn pairs go into the result whatever matched, and the flags
                    // mark which ones the bet hit.
                    if (isFirstWin || isSecondWin || isThirdWin) {
                        results.add(
                            GameResult.Marriage(
                                betFirstNumber = GameBet.Marrigae(
                                    firstBetValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[0].secondNumber.orEmpty()),
                                ),
                                betSecondNumber = GameBet.Marrigae(
                                    firstBetValue = BetValue(draw.winCombination[1].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[1].secondNumber.orEmpty()),
                                ),
                                betThirdNumber = GameBet.Marrigae(
                                    firstBetValue = BetValue(draw.winCombination[2].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[2].secondNumber.orEmpty()),
                                ),
                                isFirstWin = isFirstWin,
                                isSecondWin = isSecondWin,
                                isThirdWin = isThirdWin,
                            )
                        )
                    }
                }

                GameType.TROIS_CHIFFRES -> {
                    // Same rule as DEGI: only the firstNumber of combination 0 decides the win.
                    val isWin = playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber
                    if (isWin) {
                        results.add(
                            GameResult.TroisChiffres(
                                bet = GameBet.TroisChiffres(
                                    betValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                // This branch and the next two use the same first-number rule and differ only in
                // the result and bet types they build.
                GameType.QUATRE_CHIFFRES_1_2 -> {
                    val isWin = playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber
                    if (isWin) {
                        results.add(
                            GameResult.QuatreChiffres12(
                                bet = GameBet.QuatreChiffres_1_2(
                                    betValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                GameType.QUATRE_CHIFFRES_1_3 -> {
                    val isWin = playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber
                    if (isWin) {
                        results.add(
                            GameResult.QuatreChiffres13(
                                bet = GameBet.QuatreChiffres_1_3(
                                    betValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                GameType.QUATRE_CHIFFRES_2_3 -> {
                    val isWin = playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber
                    if (isWin) {
                        results.add(
                            GameResult.QuatreChiffres23(
                                bet = GameBet.QuatreChiffres_2_3(
                                    betValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                GameType.EXTRA_3_2 -> {
                    // Both numbers of combination 0 must match in the same positions; reversed
                    // order does not win here, so played 12/34 against drawn 34/12 gives no
                    // result.
                    val isWin = (playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].secondNumber)
                    if (isWin) {
                        results.add(
                            GameResult.ExtraPlus2Eme(
                                bet = GameBet.ExtraPlus2Eme(
                                    firstBetValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[0].secondNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                GameType.EXTRA_3_3 -> {
                    // Same ordered-pair rule as EXTRA_3_2, building the 3Eme result and bet types.
                    val isWin = (playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].secondNumber)
                    if (isWin) {
                        results.add(
                            GameResult.ExtraPlus3Eme(
                                bet = GameBet.ExtraPlus3Eme(
                                    firstBetValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[0].secondNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                // The six clauses below cover every ordering of the three numbers in combination
                // 0. Played 1,2,3 against drawn 3,1,2 wins through the clause that matches played
                // first to drawn second, played second to drawn third and played third to drawn
                // first.
                GameType.TRIPLE -> {
                    // A triple wins with the drawn numbers in any order
                    val isWin =
                        (playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].secondNumber && playedBet.betNumbers.thirdNumber == draw.winCombination[0].thirdNumber) ||
                                (playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].thirdNumber && playedBet.betNumbers.thirdNumber == draw.winCombination[0].secondNumber) ||

                                (playedBet.betNumbers.firstNumber == draw.winCombination[0].secondNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.thirdNumber == draw.winCombination[0].thirdNumber) ||
                                (playedBet.betNumbers.firstNumber == draw.winCombination[0].secondNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].thirdNumber && playedBet.betNumbers.thirdNumber == draw.winCombination[0].firstNumber) ||

                                (playedBet.betNumbers.firstNumber == draw.winCombination[0].thirdNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.thirdNumber == draw.winCombination[0].secondNumber) ||
                                (playedBet.betNumbers.firstNumber == draw.winCombination[0].thirdNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].secondNumber && playedBet.betNumbers.thirdNumber == draw.winCombination[0].firstNumber)
                    // The result stores the drawn numbers in drawn order, not in the order the
                    // player picked them.
                    if (isWin) {
                        results.add(
                            GameResult.Triple(
                                bet = GameBet.Triple(
                                    firstBetValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[0].secondNumber.orEmpty()),
                                    thirdBetValue = BetValue(draw.winCombination[0].thirdNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                GameType.SUPER_TRIPLE -> {
                    // Unlike TRIPLE, only the exact order wins: played 1,2,3 against drawn 3,1,2
                    // gives no result.
                    val isWin =
                        (playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].secondNumber && playedBet.betNumbers.thirdNumber == draw.winCombination[0].thirdNumber)
                    if (isWin) {
                        results.add(
                            GameResult.SuperTriple(
                                bet = GameBet.SuperTriple(
                                    firstBetValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[0].secondNumber.orEmpty()),
                                    thirdBetValue = BetValue(draw.winCombination[0].thirdNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                GameType.SUPER_SEPT -> {
                    // An ordered match of the first two numbers of combination 0; thirdNumber is
                    // not looked at.
                    val isWin =
                        (playedBet.betNumbers.firstNumber == draw.winCombination[0].firstNumber && playedBet.betNumbers.secondNumber == draw.winCombination[0].secondNumber)
                    if (isWin) {
                        results.add(
                            GameResult.SuperSept(
                                bet = GameBet.SuperSept(
                                    firstBetValue = BetValue(draw.winCombination[0].firstNumber.orEmpty()),
                                    secondBetValue = BetValue(draw.winCombination[0].secondNumber.orEmpty()),
                                ),
                                isWin = isWin,
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }
    // Game types not listed in the when, and branches whose check fails, add nothing, so every
    // entry in the list is a win.
    return results
}
