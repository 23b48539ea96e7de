/*
 * Serves a confirmation screen for MarriagePlus. It exposes the cart's bets together with their
 * running total and acceptance state, both derived from the same bets flow. Receipt type,
 * printing, sharing, reprint and ticket-operation state are passed straight through from the
 * receipt manager. User actions are forwarded either to the cart manager or to the receipt
 * manager, and a ticket reissue is requested as soon as the view model is created.
 */
package com.belbetec.game.marriageplus.screen.confirm

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.arch.ViewState
import com.belbetec.game.tirajbase.data.TirajMixCartManager
import com.belbetec.game.tirajbase.model.TirajMixBet
import com.belbetec.game.tirajbase.screen.confirm.TirajMixAcceptingState
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.manager.ReceiptGame
import com.belbetec.papersale.base.manager.ReceiptManager
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.ShareViewStatus
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.model.ViewStateReprint
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MarriagePlusConfirmPSDialogViewModel(
    private val tirajMixCartManager: TirajMixCartManager<TirajMixBet>,
    private val receiptManager: ReceiptManager
) : BaseViewModel() {

    /**
     * Unlike the other exposed streams, this one is a StateFlow, so observers can read its current
     * value directly.
     */
    val receiptType: StateFlow<PaperSaleReceiptType> = receiptManager.receiptType
    val bets: Flow<List<TirajMixBet>> = tirajMixCartManager.bets
    /**
     * Both derived flows are cold. Each collector of sum or acceptanceState triggers its own
     * collection of the cart's bets.
     */
    val sum: Flow<BigDecimal> = bets.sum()
    val acceptanceState: Flow<TirajMixAcceptingState> = bets.acceptanceState()
    private val _viewState = MutableStateFlow<ViewState<Unit>>(ViewState.Loading)
    val viewState: Flow<ViewState<Unit>> = _viewState
    val printingState: Flow<PrintingState> = receiptManager.printingState
    val shareViewStatus: Flow<ShareViewStatus> = receiptManager.shareViewStatus
    val viewStateReprint: Flow<ViewStateReprint> = receiptManager.viewStateReprint
    val ticketsOperationViewState: Flow<TicketsOperationViewState> = receiptManager.ticketsOperationViewState

    init {
        // Runs during construction, so the receipt manager starts the reissue before the UI calls
        // anything.
        reissueTicket()
    }

    fun onContinueButtonPressed() {
        tirajMixCartManager.clearNonAcceptedBets()
    }

    fun reissueTicket() {
        // The completion callback is left empty, so any outcome reaches this class only through
        // the receipt manager's flows.
        receiptManager.reissueTicket(ReceiptGame.MarriagePlus) {}
    }

    fun acceptReceipts() {
        receiptManager.acceptReceipts()
    }

    fun voidTickets() {
        receiptManager.voidTickets()
    }
}
