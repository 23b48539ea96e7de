/*
 * Closed set of six stages of the bingo game flow, all singletons without data, so a when over
 * them can be exhaustive without an else branch.
 */
package com.belbetec.game.bingo.screen.model

import androidx.compose.runtime.Stable

@Stable
sealed class BingoGameFlow {

    data object GameJoined : BingoGameFlow()

    data object GameStarted : BingoGameFlow()

    data object PickingCards : BingoGameFlow()

    data object GameEnded : BingoGameFlow()

    data object WaitingRound : BingoGameFlow()

    data object LoadingScreen : BingoGameFlow()
}
