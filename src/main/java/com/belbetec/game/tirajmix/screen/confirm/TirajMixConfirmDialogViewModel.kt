/*
 * Exposes the cart's bets to a confirmation dialog, derives their total and an overall acceptance
 * state from that one flow, and on continue asks the cart to drop bets not accepted.
 */
package com.belbetec.game.tirajmix.screen.confirm

import com.belbetec.base.util.orZero
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.math.BigDecimal

class TirajMixConfirmDialogViewModel(
    private val tirajMixCartManager: TirajMixCartManager<TirajMixBet>,
) : BaseViewModel() {

    val bets: Flow<List<TirajMixBet>> = tirajMixCartManager.bets

    /**
     * An empty cart sums to zero.
     */
    val sum: Flow<BigDecimal> = bets.map { bets -> bets.fold(0.toBigDecimal()) { acc, it -> acc.plus(it.amount.orZero()) } }

    val acceptanceState: Flow<TirajMixAcceptingState> = bets.map { bets ->
        when {
            // An empty cart also yields AllAccepted, since all() holds on no elements.
            bets.all { it.checkoutInfo?.accepted == true } -> TirajMixAcceptingState.AllAccepted
            // A bet without checkout info counts here too, so Rejected needs every bet explicitly
            // false.
            bets.any { it.checkoutInfo?.accepted != false } -> TirajMixAcceptingState.SemiAccepted
            else -> TirajMixAcceptingState.Rejected
        }
    }

    fun onContinueButtonPressed() {
        tirajMixCartManager.clearNonAcceptedBets()
    }
}
