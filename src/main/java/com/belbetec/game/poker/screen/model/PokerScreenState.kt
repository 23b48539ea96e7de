/*
 * Models what the poker screen is doing: waiting to play, waiting for a result, showing one draw's
 * result with running prize and draw count, listing summaries of several games, or holding the
 * error from a failed result.
 */
package com.belbetec.game.poker.screen.model

sealed class PokerScreenState {


    data object ReadyToPlay: PokerScreenState()

    data object GettingResult: PokerScreenState()

    data class ShowingResult(
        val currentDraw: Int,
        val totalDraws: Int,
        val currentTotalPrize: String,
        val result: PokerGameSummary,
        val showPrize: Boolean,
    ): PokerScreenState()

    data class MultiplePlays(val pokerGameSummaries: List<PokerGameSummary>): PokerScreenState()

    data class GettingResultError(val error: Throwable) : PokerScreenState()
}
