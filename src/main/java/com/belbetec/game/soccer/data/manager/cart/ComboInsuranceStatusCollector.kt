/*
 * Turns each list of combo bet items into one insurance status sent downstream. A list with one
 * item or none maps straight to NotAvailable; a larger list is sent to the insurance-status API
 * together with the manager's current combo wager. While that call runs, the manager's fetching
 * flag is set to true. Cancellation is rethrown, while any other thrown error and any non-success
 * result become NotAvailable.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.base.util.orFalse
import com.belbetec.base.util.orZero
import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboInsuranceRequest
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads and writes members of the manager directly, so it shares the fetching flag and wager state
 * with that manager.
 */
class ComboInsuranceStatusCollector(
    private val downstream: FlowCollector<ComboInsuranceStatus>,
    private val manager: SoccerBetsCartManagerImpl,
) : FlowCollector<List<SoccerComboBetItem>> {
    override suspend fun emit(value: List<SoccerComboBetItem>) {
        downstream.emit(
            if (value.size <= 1) {
                ComboInsuranceStatus.NotAvailable
            } else {
                kotlin.runCatching {
                    // Marks the request as in flight; cleared once the API call returns or fails.
                    manager._isInsuranceStatusFetching.tryEmit(true)
                    val response = manager.api.getSoccerComboInsuranceStatus(
                        SoccerComboInsuranceRequest(
                            true,
                            manager.comboBetWager.value,
                            value.map {
                                SoccerComboInsuranceRequest.Bet(
                                    it.fixtureId,
                                    it.betId,
                                    it.uuid,
                                    it.multiplier,
                                )
                            },
                            value.size,
                        )
                    )
                    manager._isInsuranceStatusFetching.tryEmit(false)
                    when (response) {
                        is ApiResult.Success -> {
                            // Only a success whose refund flag resolves to true gives Available,
                            // carrying the price and the option id from the response.
                            if (response.data.refundAvailable.orFalse()) {
                                ComboInsuranceStatus.Available(
                                    response.data.insurancePrice.orZero(),
                                    response.data.optionId,
                                )
                            } else {
                                ComboInsuranceStatus.NotAvailable
                            }
                        }
                        else -> ComboInsuranceStatus.NotAvailable
                    }
                }.getOrElse {
                    manager._isInsuranceStatusFetching.tryEmit(false)
                    // The flag is cleared before this check. Rethrowing lets cancellation stop the
                    // collector, which runCatching would otherwise swallow.
                    if (it is CancellationException) throw it
                    ComboInsuranceStatus.NotAvailable
                }
            }
        )
    }
}
