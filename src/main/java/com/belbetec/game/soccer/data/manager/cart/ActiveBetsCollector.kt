/*
 * Sends each bet list downstream with only the bets that have no checkout info and an active odd.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveBetsCollector(
    private val downstream: FlowCollector<List<SoccerBet>>
) : FlowCollector<List<SoccerBet>> {

    override suspend fun emit(value: List<SoccerBet>) {
        // The `== true` test also treats a null active flag as inactive.
        downstream.emit(value.filter { it.checkoutInfo == null && it.odd.active == true })
    }
}
