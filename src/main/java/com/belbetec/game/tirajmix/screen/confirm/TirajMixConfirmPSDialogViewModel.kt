/*
 * Backs a confirmation dialog for a cart of TirajMix bets after a paper sale. It exposes the
 * cart's bets, their summed amount and an acceptance verdict taken from each bet's checkout info.
 * It forwards receipt printing, sharing, reprint and ticket operations to the receipt manager, and
 * requests a ticket reissue as soon as it is built.
 */
package com.belbetec.game.tirajmix.screen.confirm

import com.belbetec.base.util.orZero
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
import kotlinx.coroutines.flow.map

class TirajMixConfirmPSDialogViewModel(
    private val tirajMixCartManager: TirajMixCartManager<TirajMixBet>,
    private val receiptManager: ReceiptManager
) : BaseViewModel() {
    val receiptType: StateFlow<PaperSaleReceiptType> = receiptManager.receiptType

    val bets: Flow<List<TirajMixBet>> = tirajMixCartManager.bets

    /**
     * Null amounts count as zero through orZero, so amounts 2.50, null and 1 sum to 3.50.
     */
    val sum: Flow<BigDecimal> = bets.map { bets -> bets.fold(0.toBigDecimal()) { acc, bet -> acc + bet.amount.orZero() } }

    val acceptanceState: Flow<TirajMixAcceptingState> = bets.map { bets ->
        when {
            // all on an empty list is true, so an empty cart reports AllAccepted. A bet whose
            // checkoutInfo is null fails both checks, which yields SemiAccepted.
            bets.all { it.checkoutInfo?.accepted == true } -> TirajMixAcceptingState.AllAccepted
            bets.all { it.checkoutInfo?.accepted == false } -> TirajMixAcceptingState.Rejected
            else -> TirajMixAcceptingState.SemiAccepted
        }
    }

    private val _viewState = MutableStateFlow<ViewState<Unit>>(ViewState.Loading)
    val viewState: Flow<ViewState<Unit>> = _viewState

    val printingState: Flow<PrintingState> = receiptManager.printingState
    val shareViewStatus: Flow<ShareViewStatus> = receiptManager.shareViewStatus
    val viewStateReprint: Flow<ViewStateReprint> = receiptManager.viewStateReprint

    val ticketsOperationViewState: Flow<TicketsOperationViewState> = receiptManager.ticketsOperationViewState

    init {
        // Runs on every construction, so each new instance sends its own reissue request.
        reissueTicket()
    }

    fun onContinueButtonPressed() {
        tirajMixCartManager.clearNonAcceptedBets()
    }

    fun reissueTicket() {
        // The completion lambda is empty, so this method does nothing when the reissue finishes.
        receiptManager.reissueTicket(ReceiptGame.TirajMix) {}
    }

    /**
     * Both delegate straight to the receipt manager and change no state held here.
     */
    fun acceptReceipts() = receiptManager.acceptReceipts()
    fun voidTickets() = receiptManager.voidTickets()
}
