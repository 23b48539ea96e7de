/*
 * Turns the cart's bet stream into confirm-dialog state. Each emission yields a total stake and an
 * acceptance summary, and continuing drops bets the checkout did not accept.
 */
package com.belbetec.game.marriageplus.screen.confirm

import com.belbetec.base.util.orZero
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MarriagePlusConfirmDialogViewModel(
    private val tirajMixCartManager: TirajMixCartManager<TirajMixBet>,
) : BaseViewModel() {
    val bets: Flow<List<TirajMixBet>> = tirajMixCartManager.bets

    val sum: Flow<BigDecimal> = bets.map {
        // Null amounts count as zero, so amounts 10, null and 5 give 15.
        it.map { bet -> bet.amount.orZero() }.fold(BigDecimal.valueOf(0L)) { acc, bigDecimal ->
            acc.add(bigDecimal)
        }
    }

    val acceptanceState: Flow<TirajMixAcceptingState> = bets.map { bets ->
        when {
            // An empty list passes all(), so it reports AllAccepted. A bet with null checkoutInfo
            // fails both checks, which gives SemiAccepted.
            bets.all { it.checkoutInfo?.accepted == true } -> TirajMixAcceptingState.AllAccepted
            bets.all { it.checkoutInfo?.accepted == false } -> TirajMixAcceptingState.Rejected
            else -> TirajMixAcceptingState.SemiAccepted
        }
    }

    fun onContinueButtonPressed() {
        tirajMixCartManager.clearNonAcceptedBets()
    }
}
