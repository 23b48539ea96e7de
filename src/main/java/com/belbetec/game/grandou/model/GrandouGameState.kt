package com.belbetec.game.grandou.model

sealed class GrandouGameState() {
    data object Loading : GrandouGameState()

    /**
     * @property numberOfDraws Number of draws play on this game
     */
    data class ShowingDrawResult(
        val drawNumber: Int,
        val numberOfDraws: Int
    ) : GrandouGameState()

    data object PickingNumbers : GrandouGameState()
}
