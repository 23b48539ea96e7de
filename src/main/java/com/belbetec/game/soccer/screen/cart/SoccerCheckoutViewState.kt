/*
 * Two checkout view states: awaiting bet confirmation, or placing bets.
 */
package com.belbetec.game.soccer.screen.cart

sealed class SoccerCheckoutViewState {

    object WaitingForBetsBeingConfirmed : SoccerCheckoutViewState()

    object PlacingBets : SoccerCheckoutViewState()
}
