/*
 * Shows a failure to load the last ticket by posting its ApiError into the replay-last-ticket view
 * state, which is separate from the main screen state.
 */
package app.screen.placeabet

import app.screen.placeabet.state.ReplayLastTicketViewState
import com.belbetec.common.api.ApiError

internal class ReplayLastTicketFailure(
  private val model: PlaceABetViewModel
) : (ApiError) -> Unit {
  override fun invoke(error: ApiError)
  {
    model._replayLastTicketViewState.postValue(ReplayLastTicketViewState.Failed(error))
  }
}
