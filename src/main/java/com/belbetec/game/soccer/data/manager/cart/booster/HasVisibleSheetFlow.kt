/*
 * Combines six upstream flows into one boolean that controls whether a sheet is shown. Positions
 * in the array are fixed: bets, checkout info bets, checkout state, bet-data flag, pending draws,
 * then flow stage. An array shorter than six throws when an index is read.
 */
package com.belbetec.game.soccer.data.manager.cart.booster

import com.belbetec.game.soccer.data.manager.cart.SoccerBoosterDrawConfig
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.game.soccer.screen.cart.booster.SoccerBoosterCartFlowStage
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterBet
import com.belbetec.playerapp.base.db.entity.booster.SoccerBoosterCheckoutInfoBet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class HasVisibleSheetFlow(
    private val flows: Array<Flow<Any?>>,
) : Flow<Boolean> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // combine emits nothing until every flow has emitted once. After that, it recomputes with
        // each flow's latest value.
        combine(
            *flows,
            transform = { values ->
                val betEntities = values[0] as List<SoccerBoosterBet>
                val extraEntities = values[1] as List<SoccerBoosterCheckoutInfoBet>
                val checkoutState = values[2] as SoccerCheckoutViewState
                val isBetDataVisible = values[3] as Boolean
                val pendingDraws = values[4] as List<SoccerBoosterDrawConfig>
                val flowStage = values[5] as SoccerBoosterCartFlowStage

                val hasVisibleSheet =
                    !isBetDataVisible &&
                        when {
                            // Visible bet data forces false. Otherwise the branches are tried in
                            // order, so the draw-selection stage decides alone, even with no bets.
                            flowStage == SoccerBoosterCartFlowStage.SelectingDraws ->
                                pendingDraws.isNotEmpty()

                            betEntities.isEmpty() ->
                                false

                            // For example, bets present, PlacingBets and no extra entities give
                            // true. Any extra entity gives false.
                            checkoutState is SoccerCheckoutViewState.WaitingForBetsBeingConfirmed ->
                                false

                            else ->
                                extraEntities.isEmpty()
                        }

                hasVisibleSheet
            }
        ).collect(collector)
    }
}
