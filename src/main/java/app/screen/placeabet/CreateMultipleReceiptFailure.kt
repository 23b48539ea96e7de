/*
 * Passes an ApiError from the create-receipts call unchanged to the screen state as a Failed
 * state.
 */
package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetViewState
import com.belbetec.common.api.ApiError

internal class CreateMultipleReceiptFailure(
  private val model: PlaceABetViewModel
) : (ApiError) -> Unit {
  override fun invoke(error: ApiError)
  {
    model._screenState.postValue(PlaceABetViewState.Failed(error))
  }
}
