/*
 * Reports that there is no last ticket by posting Loaded(false), the same state that a null ticket
 * gives.
 */
package app.screen.placeabet

import app.screen.placeabet.state.ReplayLastTicketViewState

internal class ReplayLastTicketNoTicket(
  private val model: PlaceABetViewModel
) : () -> Unit {
  override fun invoke() =
    model._replayLastTicketViewState.postValue(ReplayLastTicketViewState.Loaded(false))
}
