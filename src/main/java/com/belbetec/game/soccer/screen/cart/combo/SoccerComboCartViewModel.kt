/*
 * Exposes state for the combo cart screen by passing through flows from SportsComboCartManager and
 * SoccerBetsCartManager, and forwards user actions to those managers. Requests to view a bet item
 * or to edit the wager become one-shot SoccerCartCommand events on a shared flow for the UI to
 * collect. The view model holds no state of its own beyond that command flow.
 */
package com.belbetec.game.soccer.screen.cart.combo

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.soccer.data.manager.cart.ComboCheckedOutReceipt
import com.belbetec.game.soccer.data.manager.cart.SoccerBetsCartManager
import com.belbetec.game.soccer.data.manager.cart.combo.SportsComboCartManager
import com.belbetec.game.soccer.screen.cart.SoccerCartCommand
import com.belbetec.game.soccer.screen.cart.SoccerCheckoutViewState
import com.belbetec.game.soccer.screen.cart.combo.edit.SoccerComboBetWager
import com.belbetec.game.soccer.screen.cart.combo.flex.SoccerComboFlexOption
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class SoccerComboCartViewModel(
    val betsCartDataSource: SoccerBetsCartManager,
    val balancesDataSource: BalancesDataSource,
    val appSettingsManager: AppSettingsManager,
    val soccerComboCartManager: SportsComboCartManager
) : BaseViewModel() {

    /**
     * No replay: a command reaches only collectors active when it is emitted; one extra buffer
     * slot holds it while a collector is busy.
     */
    private val _command = MutableSharedFlow<SoccerCartCommand>(extraBufferCapacity = 1)

    /**
     * These properties are the managers' own flows, read once at construction, so every collector
     * sees the manager's emissions directly.
     */
    val maxPayoutIsReached: Flow<Boolean> =
        soccerComboCartManager.maxPayoutIsReached

    val isComboCheckoutEnabled: Flow<Boolean> =
        soccerComboCartManager.isComboCheckoutEnabled

    val checkoutViewState: StateFlow<SoccerCheckoutViewState> =
        soccerComboCartManager.checkoutViewState

    /**
     * Only delegates; any change in checkout progress has to come through the manager's flows such
     * as checkoutViewState.
     */
    fun startCheckout() {
        soccerComboCartManager.startCheckout()
    }

    /**
     * Exposed as a read-only SharedFlow, so only this view model can emit commands.
     */
    val command: SharedFlow<SoccerCartCommand>
        get() = _command

    val agreementAccepted: Flow<Boolean> =
        soccerComboCartManager.agreementAccepted

    val receiptInfo: Flow<ComboCheckedOutReceipt?> =
        betsCartDataSource.comboCheckedOutReceiptInfo

    /**
     * A null option is passed to the cart manager unchanged.
     */
    fun onFlexOptionSelected(newSelectedFlexOption: SoccerComboFlexOption?) {
        betsCartDataSource.onFlexOptionSelected(newSelectedFlexOption)
    }

    fun onComboBetItemActionPressed(odd: SoccerComboBetItem) {
        betsCartDataSource.onComboBetItemActionPressed(odd)
    }

    fun onComboBetItemViewPressed(odd: SoccerComboBetItem) {
        // Looks up the cart's current item by betId instead of using the passed item. A bet no
        // longer in the cart emits nothing, and a bet still in it is sent with its current values.
        val event = betsCartDataSource.comboBetItems.value
            .firstOrNull { it.betId == odd.betId }
            ?.let { item ->
                SoccerCartCommand.RequestComboBetItemView(item)
            }

        if (event != null) {
            // tryEmit never suspends, and its false result is ignored, so a command can be lost
            // while a collector is still busy and the buffer is full.
            _command.tryEmit(event)
        }
    }

    /**
     * Reads the wager's value when the request is made and sends it as an edit command, using the
     * same non-suspending tryEmit as item views.
     */
    fun onComboBetEditingRequested() {
        _command.tryEmit(
            SoccerCartCommand.RequestComboBetEdit(
                SoccerComboBetWager(betsCartDataSource.comboBetWager.value)
            )
        )
    }
}
