/*
 * Turns a bet-placement response into draw results, queues them on the view model, then asks it to
 * show the next one. Each accepted bet becomes a result with its matched numbers and a running
 * prize total. Each rejected bet becomes a failure result that carries its reason. All accepted
 * results go into the queue before the failed ones.
 */
package com.belbetec.game.keno2.screen

import com.belbetec.playerapp.base.api.model.keno.KenoBetsResponse
import java.math.BigDecimal

class PlayResponseHandler(
    private val model: Keno2ViewModel,
    private val possibleJackpot: BigDecimal
) {
    suspend operator fun invoke(response: KenoBetsResponse) {
        model.myBetsRepository.latestGameTimestamp = response.bets.firstOrNull()?.bet?.created?.time

        // Clears the retry flag, so a later configuration change can again get one reload and
        // replay.
        model.playConfigurationChanged = false
        var prize = BigDecimal.ZERO
        val drawResults = response
            .bets
            .filter { it.accepted }
            .mapNotNull { it.bet }
            .map {
                // totalPrize is a running total: accepted prizes 2, 0, 5 give 2, 2, 7.
                prize += it.prize
                DrawResult.Accepted(
                    bet = it.numbers,
                    draw = it.winningNumbers,
                    matched = it.numbers.intersect(it.winningNumbers.toSet()),
                    prize = it.prize,
                    wager = it.wager,
                    jackpot = possibleJackpot,
                    totalPrize = prize
                )
            } + response
            .bets
            .filter { !it.accepted }
            .map { DrawResult.Failed(it.reason ?: "") }

        model.drawQueue.addAll(drawResults)
        model.showNextDrawResult(
            placedBetId = response.checkoutId,
        )
    }
}
