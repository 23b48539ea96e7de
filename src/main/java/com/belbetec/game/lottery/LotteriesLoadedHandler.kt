/*
 * Passes loaded draw configurations through the imported map extension and publishes the result on
 * the view model's lotteries flow.
 */
package com.belbetec.game.lottery

import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.common.config.map

internal class LotteriesLoadedHandler(
    private val model: LotteryActivityViewModel,
) {

    fun handle(drawConfigurations: List<DrawConfigResponse>) {
        model._lotteries.tryEmit(drawConfigurations.map())
    }
}
