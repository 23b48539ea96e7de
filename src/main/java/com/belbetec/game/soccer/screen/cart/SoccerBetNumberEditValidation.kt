/*
 * Outcomes of checking an edited bet number, with AlreadyExist kept separate from a plain
 * NotValid.
 */
package com.belbetec.game.soccer.screen.cart

sealed class SoccerBetNumberEditValidation {

    object Valid : SoccerBetNumberEditValidation()

    object NotValid : SoccerBetNumberEditValidation()

    object AlreadyExist : SoccerBetNumberEditValidation()
}
