/*
 * On checkout success, this resets the form and maps the response once for both the cart and the
 * view state. It then reloads the balances and disables shuffle.
 */
package com.belbetec.game.marriageplus.screen.main

import com.belbetec.common.arch.ViewState
import com.belbetec.common.util.generateId
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.playerapp.base.api.model.tirajplus.MarriagePlusCheckoutResponse

internal suspend fun MarriagePlusHomeViewModel.handleCheckoutSuccess(
    response: MarriagePlusCheckoutResponse,
    receiptType: PaperSaleReceiptType?,
) {
    // Reset the form to a fresh bet with the wager amount for the next bet
    _form.tryEmit(
        TirajMixBet(
            id = generateId(),
            amount = cartManager.wagerAmountForNextNewBet(),
        )
    )

    // receiptType may be null and is passed to map unchanged.
    val result = response.map(receiptType)
    cartManager.updateCheckoutInfo(result)

    _checkoutViewState.tryEmit(ViewState.Success(result))

    balancesDataSource.reload()

    // Shuffle is disabled after both success and failure, as in handleCheckoutError.
    _shuffleEnabled.tryEmit(false)
}
