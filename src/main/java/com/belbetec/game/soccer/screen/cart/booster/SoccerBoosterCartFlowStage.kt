/*
 * The three booster cart flow stages: picking numbers, selecting draws, and checkout completed.
 */
package com.belbetec.game.soccer.screen.cart.booster

sealed class SoccerBoosterCartFlowStage {

    data object PickingNumbers : SoccerBoosterCartFlowStage()

    data object SelectingDraws : SoccerBoosterCartFlowStage()

    data object CheckoutIsComplete : SoccerBoosterCartFlowStage()
}
