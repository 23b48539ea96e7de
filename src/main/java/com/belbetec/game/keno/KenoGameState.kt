/*
 * Sealed set of keno screen states, from the welcome prompt and picking numbers through loading
 * and draw results to failure, replay and unavailability.
 */
package com.belbetec.game.keno

sealed class KenoGameState {
    data object WelcomePrompt : KenoGameState()

    /**
     * Wraps whichever state came before, which may itself be any KenoGameState.
     */
    data class PickingNumbers(val previousState: KenoGameState) : KenoGameState()

    data object Loading : KenoGameState()

    data class ShowingDrawResult(
        val drawNumber: Int,
        val numberOfDraws: Int,
        val draw: DrawResult,
        val theLastResult: Boolean,
    ) : KenoGameState()

    data class Failed(val error: Throwable) : KenoGameState()

    data object Replay : KenoGameState()

    data object GameIsNotAvailable : KenoGameState()

    data object NoEnoughBalance : KenoGameState()
}
