/*
 * Three screen modes: picking numbers, picking while adding a bet, or selecting draws.
 */
package com.belbetec.game.soccer.screen.cart.booster

enum class SoccerBoosterConstraintSetScreenMode {
    PickingNumber, PickingNumberWithAddingNewBet, SelectingDraws
}
