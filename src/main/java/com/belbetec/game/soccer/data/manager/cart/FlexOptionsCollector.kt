/*
 * Turns each list of combo bet items into the flex options the API offers for it, and keeps the
 * manager's selected flex option in step. On every emission it first resets the selection to the
 * option where all bets must win. With two or more bets it requests options built from each bet's
 * multiplier and id, reverses the response order and falls back to the first option when the
 * current selection is no longer offered.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.common.api.ApiResult
import com.belbetec.game.soccer.screen.cart.combo.flex.SoccerComboFlexOption
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboFlexOptionRequest
import com.belbetec.playerapp.base.api.model.soccer.combo.SoccerComboFlexOptionResponse
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class FlexOptionsCollector(
    private val downstream: FlowCollector<List<SoccerComboFlexOption>>,
    private val manager: SoccerBetsCartManagerImpl
) : FlowCollector<List<SoccerComboBetItem>> {

    override suspend fun emit(value: List<SoccerComboBetItem>) {
        val bets = value
        // For example, three bets reset the selection to (3, 3), with betsToWin first and the bet
        // count second, before any request is made.
        manager._flexOption.tryEmit(SoccerComboFlexOption(bets.size, bets.size))

        // Zero or one bet makes no API call, and downstream gets an empty list.
        if (bets.size <= 1) {
            manager._flexOption.tryEmit(SoccerComboFlexOption(bets.size, bets.size))
            downstream.emit(emptyList())
            return
        }

        // Thrown errors other than cancellation and non-success results both end as an empty list
        // instead of failing collection.
        val flexes = runCatching {
            val request = SoccerComboFlexOptionRequest(bets.map { bet ->
                SoccerComboFlexOptionRequest.Bet(
                    bet.multiplier,
                    bet.betId
                )
            })
            when (val response = manager.api.getSportsFlexOptions(request)) {
                is ApiResult.Success -> {
                    val options = response.data.odds
                        .map { response -> SoccerComboFlexOption(response.betsToWin, bets.size, response.odd) }
                        .reversed()
                    // Keep the selected option only if it is still offered
                    if (!options.contains(manager._flexOption.value)) {
                        // An empty odds list makes first() throw, and the getOrElse below turns
                        // that into an empty list.
                        manager._flexOption.tryEmit(options.first())
                    }
                    options
                }

                else -> emptyList()
            }
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            emptyList()
        }

        downstream.emit(flexes)
    }
}
