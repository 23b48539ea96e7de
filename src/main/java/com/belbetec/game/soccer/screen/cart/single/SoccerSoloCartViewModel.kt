/*
 * Serves the solo cart screen by passing its checkout flag and agreement flag on from the single
 * cart manager and sending checkbox and checkout actions straight back to that manager. Bet edit
 * requests go out instead as one-shot commands on a shared flow.
 */
package com.belbetec.game.soccer.screen.cart.single

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.cart.single.SportsSingleCartManager
import com.belbetec.game.soccer.screen.cart.SoccerCartCommand
import com.belbetec.playerapp.base.db.entity.SoccerBet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SoccerSoloCartViewModel(
    val betsCartDataSource: SoccerBetsCartManager,
    val balancesDataSource: BalancesDataSource,
    val appSettingsManager: AppSettingsManager,
    val soccerSingleCartManager: SportsSingleCartManager,
) : BaseViewModel() {

    /**
     * Passed through as it is; each collector subscribes to the manager's flow.
     */
    val agreementAccepted: Flow<Boolean> = soccerSingleCartManager.agreementAccepted

    /**
     * With no replay, a command emitted while nothing collects is dropped, and a new
     * subscriber does not receive earlier commands.
     */
    private val _command = MutableSharedFlow<SoccerCartCommand>(extraBufferCapacity = 1)
    /**
     * A read-only view, so only this view model can emit commands.
     */
    val command: SharedFlow<SoccerCartCommand> = _command
    val isSoloCheckoutEnabled: Flow<Boolean> = soccerSingleCartManager.isSoloCheckoutEnabled

    fun onSoloBetEditingRequested(odd: SoccerBet) {
        // With one slot of extra buffer, tryEmit returns false and drops the command when a
        // collector has not yet taken the previous one; the result is not checked.
        _command.tryEmit(SoccerCartCommand.RequestSoloBetEdit(odd))
    }

    /**
     * Delegates directly to the manager; the cart's own flows carry any result back to the footer.
     */
    fun startCheckout() {
        soccerSingleCartManager.startCheckout()
    }

    /**
     * Receives every checkbox change from the picking footer.
     */
    fun onAgreementAccepted(checked: Boolean) {
        soccerSingleCartManager.onAgreementAccepted(checked)
    }
}
