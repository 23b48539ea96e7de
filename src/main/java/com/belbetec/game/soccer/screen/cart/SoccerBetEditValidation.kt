/*
 * Pairs a bet's number check with its points check, and the edit counts as valid only when both
 * are Valid.
 */
package com.belbetec.game.soccer.screen.cart

data class SoccerBetEditValidation(
    val number: SoccerBetNumberEditValidation,
    val points: SoccerBetPointsEditValidation
) {
    val isValid: Boolean
        get() = number is SoccerBetNumberEditValidation.Valid && points is SoccerBetPointsEditValidation.Valid
}
