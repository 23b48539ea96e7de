/*
 * A private extension on LotteryActivityViewModel that hands a multi-lottery checkout status
 * response to processCheckoutResult.
 */
package com.belbetec.game.lottery

import com.belbetec.playerapp.base.api.model.MultiLotteryCheckoutStatusResponse

private suspend fun LotteryActivityViewModel.processCheckoutResponse(
    checkout: MultiLotteryCheckoutStatusResponse
) {
    processCheckoutResult(checkout)
}
