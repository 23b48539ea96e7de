/*
 * Closed set of cart-header events: one object for each button, plus a data class that carries an
 * availability flag for the insurance sound.
 */
package com.belbetec.game.soccer.screen

sealed class SportsCartHeaderAction {
    data object OnCartButtonClicked : SportsCartHeaderAction()

    data object OnDecreaseWagerButtonClicked : SportsCartHeaderAction()

    data object OnIncreaseWagerButtonClicked : SportsCartHeaderAction()

    data object OnClearButtonClicked : SportsCartHeaderAction()

    data object OnReceiptsButtonClicked : SportsCartHeaderAction()

    data class OnPlayInsuranceSound(
        val available: Boolean,
    ) : SportsCartHeaderAction()
}
