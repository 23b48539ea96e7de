/*
 * Reports a create-receipts call that returned nothing by posting a Failed screen state built from
 * ApiError.empty().
 */
package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetViewState
import com.belbetec.common.api.ApiError

internal class CreateMultipleReceiptEmptyFailure(
  private val model: PlaceABetViewModel
) : () -> Unit {
  override fun invoke() =
    model._screenState.postValue(PlaceABetViewState.Failed(ApiError.empty()))
}
