/*
 * Models the game's possible states as a sealed hierarchy; only Failed and ShowingDrawResult carry
 * data.
 */
package com.belbetec.game.roulette.model

sealed class RouletteGameState {
    object Loading : RouletteGameState()
    object GameIsNotAvailable : RouletteGameState()
    data class Failed(val error: Throwable) : RouletteGameState()
    object PickingNumbers : RouletteGameState()
    /**
     * drawNumber and numberOfDraws are stored as given, and theLastResult is passed in rather than
     * derived from them.
     */
    data class ShowingDrawResult(
        val drawNumber: Int,
        val numberOfDraws: Int,
        val draw: RouletteDrawResult,
        val theLastResult: Boolean
    ) : RouletteGameState()

    object NoEnoughBalance : RouletteGameState()
}
