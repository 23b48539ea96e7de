/*
 * Drives the screen for accepted lottery wagers. On creation it asks ReceiptManager to reissue the
 * lottery ticket, and the ticket numbers passed to that callback start a parallel load of checkout
 * details for the ids in checkoutIds. Observers get the outcome as ViewState through LiveData,
 * which moves from Loading to either Failed or Loaded. Printing, reprint, ticket-operation and
 * share status are ReceiptManager flows passed through unchanged, and accept and void are
 * forwarded to it.
 */
package com.belbetec.game.lottery.accepted

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.papersale.base.manager.ReceiptGame
import com.belbetec.papersale.base.manager.ReceiptManager
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.ShareViewStatus
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.model.ViewStateReprint
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.view.AcceptedDraw

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LotteryWagersAcceptedViewModel(
    receiptType: CreateReceiptsRequest.Format,
    private val checkoutIds: List<Long>,
    draws: List<AcceptedDraw>,
    private val api: ApiRepository,
    private val receiptManager: ReceiptManager
) : BaseViewModel() {

    val viewStateReprint: Flow<ViewStateReprint> = receiptManager.viewStateReprint
    /**
     * receiptTypeInfo and drawsInfo wrap constructor values in MutableStateFlow but expose them as
     * plain Flow, so observers only read the fixed value.
     */
    val receiptTypeInfo: Flow<CreateReceiptsRequest.Format> = MutableStateFlow(receiptType)

    sealed class ViewState {
        object Loading : ViewState()
        // executed defaults to false and is a var; nothing in this class changes it.
        data class Failed(var e: ApiError, var executed: Boolean = false) : ViewState()
        data class Loaded(
            val checkouts: List<CheckoutDetailsResponse>,
            val ticketNumbers: Map<Long, String>
        ) : ViewState()
    }

    val printingState: Flow<PrintingState> = receiptManager.printingState

    /**
     * Loading is the value observers see before the first reissue callback posts anything.
     */
    private val _viewState = MutableLiveData<ViewState>(ViewState.Loading)

    val viewState: LiveData<ViewState>
        get() = _viewState

    val ticketsOperationViewState: Flow<TicketsOperationViewState> =
        receiptManager.ticketsOperationViewState
    val shareViewStatus: Flow<ShareViewStatus> = receiptManager.shareViewStatus

    val drawsInfo: Flow<List<AcceptedDraw>> = MutableStateFlow(draws)

    init {
        reissueTicket()
    }

    private fun loadCheckouts(ticketNumbers: Map<Long, String>) {
        // postValue can be called from any thread; observers receive the value later on the main
        // thread.
        _viewState.postValue(ViewState.Loading)
        launch {
            // Every checkout request runs in parallel, and awaitAll keeps the order of
            // checkoutIds. If any request fails, Failed is posted with the last error instead of
            // Loaded.
            val results = checkoutIds.map {
                async {
                    api.getCheckoutsDetailsAsync(it)
                }
            }.awaitAll()
            val failure = results.filterIsInstance<ApiResult.Error>().lastOrNull()
            if (failure != null) {
                _viewState.postValue(ViewState.Failed(failure.error))
                return@launch
            }
            // This runs only when no result was an Error, and the list keeps the order of
            // checkoutIds; an empty checkoutIds still posts Loaded with an empty list.
            val list = results.filterIsInstance<ApiResult.Success<CheckoutDetailsResponse>>().map { it.data }
            _viewState.postValue(ViewState.Loaded(list, ticketNumbers))
        }
    }

    /**
     * Each call reissues again and, through the callback, resets the state to Loading and reloads
     * every checkout.
     */
    fun reissueTicket() {
        receiptManager.reissueTicket(ReceiptGame.Lottery) { ticketNumbers ->
            loadCheckouts(ticketNumbers)
        }
    }

    fun acceptReceipts() {
        receiptManager.acceptReceipts()
    }

    fun voidTickets() {
        receiptManager.voidTickets()
    }

}
