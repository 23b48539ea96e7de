/*
 * Rebuilds the bets of a loaded last ticket on the model, then reports through the replay view
 * state whether a ticket was found.
 */
package app.screen.placeabet

import app.screen.placeabet.state.ReplayLastTicketViewState
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.toBet
import com.belbetec.playerapp.base.api.model.app.toMyBetItem

internal class ReplayLastTicketLoaded(
  private val model: PlaceABetViewModel
) : (CheckoutDetailsResponse?) -> Unit {
  override fun invoke(lastTicket: CheckoutDetailsResponse?)
  {
    val games = model.games.map { it.gameSettings.game }
    // Each bet is converted and recreated against the model's games, and a null ticket skips this
    // and yields Loaded(false).
    lastTicket?.toMyBetItem(null)?.bets
      ?.map { bet -> bet.toBet() }
      ?.forEach { bet -> model.createBet(bet, games) }
    model._replayLastTicketViewState.postValue(ReplayLastTicketViewState.Loaded(lastTicket != null))
  }
}
