/*
 * Lists the screen states of the keno game, from loading through picking numbers and showing draws
 * to the error states.
 */
package com.belbetec.keno

sealed class KenoGameState {
    object Loading: KenoGameState()

    object WelcomePrompt : KenoGameState()

    /**
     * previousState keeps the state that number picking was entered from.
     */
    data class PickingNumbers(val previousState: KenoGameState) : KenoGameState()

    data class ShowingDrawResult(val drawNumber: Int, val numberOfDraws: Int, val draw: DrawResult, val theLastResult: Boolean) : KenoGameState()

    object Replay : KenoGameState()

    object NoEnoughBalance : KenoGameState()

    object GameIsNotAvailable : KenoGameState()

    data class Failed(val error: Throwable) : KenoGameState()
}
