/*
 * Closed set of screen states: loading, picking, showing one draw of a possibly multi-draw run,
 * unavailable, low balance, and failure with its cause.
 */
package com.belbetec.game.bigsix

sealed class BigSixGameState {
    object Loading : BigSixGameState()
    object PickingNumbers : BigSixGameState()

    /**
     * drawNumber is the position within numberOfDraws; ShowMultiSpinDialogAction treats drawNumber
     * == numberOfDraws as the final draw.
     */
    data class ShowingDrawResult(
        val drawNumber: Int,
        val numberOfDraws: Int,
        val draw: RouletteDrawResult,
        val theLastResult: Boolean
    ) : BigSixGameState()

    object GameIsNotAvailable : BigSixGameState()
    object NoEnoughBalance : BigSixGameState()
    data class Failed(val error: Throwable) : BigSixGameState()
}
