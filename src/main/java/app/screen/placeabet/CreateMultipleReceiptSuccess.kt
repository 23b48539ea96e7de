/*
 * Turns a successful create-receipts response into a SucceedCheckout screen state, pairing each
 * receipt's checkout id with its receipt number and adding the print data and the draw info for
 * the checkout ids given at construction.
 */
package app.screen.placeabet

import app.screen.placeabet.state.PlaceABetViewState
import com.belbetec.playerapp.base.api.model.CheckoutStatusResponse
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsResponse
import com.belbetec.base.util.orElse

internal class CreateMultipleReceiptSuccess(
  private val model: PlaceABetViewModel,
  private val checkoutIds: List<CheckoutStatusResponse>
) : (CreateReceiptsResponse) -> Unit {
  override fun invoke(receipts: CreateReceiptsResponse)
  {
    model._screenState.postValue(
      PlaceABetViewState.SucceedCheckout(
        model._selectReceiptType.value.orElse(CreateReceiptsRequest.Format.PRINTABLE),
        receipts.receipts.map { CheckoutInfo(it.checkoutId, it.receiptNumber) },
        receipts.printData,
        model.getDrawsInfo(checkoutIds)))
  }
}
