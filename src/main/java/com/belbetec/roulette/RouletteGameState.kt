/*
 * Closed set of roulette screen states. ShowingDrawResult also tracks the current draw among
 * numberOfDraws and whether it is the last.
 */
package com.belbetec.roulette

sealed class RouletteGameState {

  object PickingNumbers : RouletteGameState()

  data class ShowingDrawResult(
    val drawNumber: Int,
    val numberOfDraws: Int,
    val draw: RouletteDrawResult,
    val theLastResult: Boolean
  ) : RouletteGameState()

  object NoEnoughBalance : RouletteGameState()

  object GameIsNotAvailable : RouletteGameState()

  data class Failed(val error: Throwable) : RouletteGameState()

  object Loading : RouletteGameState()
}
