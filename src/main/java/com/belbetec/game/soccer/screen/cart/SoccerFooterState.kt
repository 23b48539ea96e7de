/*
 * Footer flags: place-bet button, bottom continue button, agreement checkbox.
 */
package com.belbetec.game.soccer.screen.cart

data class SoccerFooterState(
    val buttonPlaceABet: Boolean,
    val buttonContinueBottom: Boolean,
    val checkboxAgreement: Boolean,
)
