/*
 * Maps each list of solo cart bets to a cart icon amount. That amount is either a count of bets
 * not yet checked out whose odd is active, or a marker derived from the checkout statuses when no
 * such bet exists.
 */
package com.belbetec.game.soccer.data.manager.cart

import com.belbetec.playerapp.base.db.entity.SoccerBet
import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus

import kotlinx.coroutines.flow.FlowCollector

class SoloCartIconAmountCollector(
    private val downstream: FlowCollector<CartAmount>,
) : FlowCollector<List<SoccerBet>> {
    override suspend fun emit(value: List<SoccerBet>) {
        downstream.emit(
            when {
                // A bet counts only with no checkout info and an odd explicitly active. For
                // example, two such bets out of five give Bets(2, false, false).
                value.count { it.checkoutInfo == null && it.odd.active == true } > 0 -> CartAmount.Bets(
                    value.count { it.checkoutInfo == null && it.odd.active == true },
                    false,
                    false,
                )

                value.isEmpty() -> CartAmount.Bets(
                    0,
                    false,
                    false,
                )

                // Reached only when each bet has checkout info or an inactive odd. A single
                // changed odd outranks the all-accepted check.
                value.any { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ODD_CHANGED } -> CartAmount.Attention

                // A bet with no checkout info and an inactive odd fails this check and falls
                // through to Bets(0).
                value.all { it.checkoutInfo?.betStatus == SoccerCheckoutBetStatus.ACCEPTED } -> CartAmount.AllAccepted

                else -> CartAmount.Bets(
                    0,
                    false,
                    false,
                )
            }
        )
    }
}
