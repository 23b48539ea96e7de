/*
 * Keeps the receipts created for a fixed list of checkout ids and runs ticket operations against
 * them. reissueTicket asks the API to create receipts for the chosen game and stores the response
 * in _printData. It then resends that response, as a print for paper or a messenger share for
 * digital, and reports the checkout-to-number map. acceptReceipts, voidTickets, print and
 * resendTicket all read the last stored response. Progress is published through state flows, and
 * the ones that start as null are filtered so collectors only see states that were actually set.
 */
package com.belbetec.papersale.base.manager

import android.content.Context
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.ShareViewStatus
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.model.ViewStateReprint
import com.belbetec.papersale.base.print.PrintingManager
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CreateReceiptsRequest
import com.belbetec.playerapp.base.api.model.CreateReceiptsResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ReceiptManagerImpl(
    _receiptType: PaperSaleReceiptType,
    _checkoutIds: List<Long>,
    val api: ApiRepository,
    private val printingManager: PrintingManager,
    private val context: Context,
): ReceiptManager, CoroutineScope {
    /**
     * receiptType and checkoutIds are set once from the constructor and only read afterwards, by
     * reissueTicket and resendTicket.
     */
    override val receiptType: StateFlow<PaperSaleReceiptType> = MutableStateFlow(_receiptType)
    override val checkoutIds: StateFlow<List<Long>> = MutableStateFlow(_checkoutIds)
    /**
     * Null until a reissueTicket request succeeds, and replaced by each later success.
     */
    val _printData: MutableStateFlow<CreateReceiptsResponse?> = MutableStateFlow(null)

    /**
     * Every launch in this class runs on the IO dispatcher under this instance's own Job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    private val _printingState: MutableStateFlow<PrintingState?> = MutableStateFlow(null)
    /**
     * filterNotNull hides the initial null, so a new collector gets nothing until a state has been
     * emitted.
     */
    override val printingState: Flow<PrintingState> = _printingState.filterNotNull()

    private val _shareViewStatus: MutableStateFlow<ShareViewStatus?> = MutableStateFlow(null)
    override val shareViewStatus: Flow<ShareViewStatus> = _shareViewStatus.filterNotNull()

    /**
     * Starts at Undefined rather than null, so this flow is exposed without filtering.
     */
    val _viewStateReprint: MutableStateFlow<ViewStateReprint> = MutableStateFlow(ViewStateReprint.Undefined)
    override val viewStateReprint: Flow<ViewStateReprint> = _viewStateReprint

    val _ticketsOperationViewState: MutableStateFlow<TicketsOperationViewState?> = MutableStateFlow(null)
    override val ticketsOperationViewState: Flow<TicketsOperationViewState> = _ticketsOperationViewState.filterNotNull()

    /**
     * Maps checkoutId to receiptNumber, and returns an empty map when there is no response yet.
     * For example, receipts (1, "A") and (2, null) give {1="A", 2=null}, and with duplicate
     * checkoutIds the last receipt wins.
     */
    private fun getTicketNumbers(): Map<Long, String?> =
        (_printData.value?.receipts ?: emptyList()).associateBy(
            keySelector = { it.checkoutId },
            valueTransform = { it.receiptNumber }
        )

    override fun acceptReceipts() {
        val ticketNumbers = getTicketNumbers().values.filterNotNull()
        // Returns without a request or a state change when there are no numbers, such as before
        // any reissue.
        if (ticketNumbers.isEmpty()) return;
        launch {
            ReceiptUtils.acceptReceipts(
                ticketNumbers,
                _ticketsOperationViewState,
                api
            )
        }
    }

    override fun voidTickets() {
        val ticketNumbers = getTicketNumbers().values.filterNotNull()
        // Same guard as acceptReceipts: no receipt numbers means no void request.
        if (ticketNumbers.isEmpty()) return;
        launch {
            ReceiptUtils.voidTickets(
                ticketNumbers,
                _ticketsOperationViewState,
                api
            )
        }
    }

    override fun resendTicket() {
        // The digital branch runs on the caller's thread, while the paper branch launches a
        // coroutine through print.
        when (receiptType.value) {
            PaperSaleReceiptType.PAPER -> print()
            PaperSaleReceiptType.DIGITAL -> {
                ReceiptUtils.sendReceiptToMessenger(
                    context,
                    _printData.value?.printData,
                    _shareViewStatus
                )
            }
        }
    }

    override fun print() {
        launch {
            ReceiptUtils.print(
                _printData.value?.printData,
                _printingState,
                printingManager
            )
        }
    }

    override fun reissueTicket(game: ReceiptGame, onFinished: (Map<Long, String>) -> Unit) {
        launch {
            _viewStateReprint.tryEmit(ViewStateReprint.Loading)
            // All three games send the same request with the same checkout ids and format; only
            // the endpoint differs.
            val resp = when (game) {
                ReceiptGame.Lottery -> api.betCreateReceipts(
                    CreateReceiptsRequest(
                        checkoutIds = checkoutIds.value,
                        format = receiptType.value.mapReceiptType()
                    )
                )
                ReceiptGame.TirajMix -> api.betCreateReceiptsTirajMix(
                    CreateReceiptsRequest(
                        checkoutIds = checkoutIds.value,
                        format = receiptType.value.mapReceiptType()
                    )
                )
                ReceiptGame.MarriagePlus -> api.betCreateReceiptsMarriagePlus(
                    createReceiptRequest = CreateReceiptsRequest(
                        checkoutIds = checkoutIds.value,
                        format = receiptType.value.mapReceiptType()
                    )
                )
            }
            // The new response is stored before resendTicket and getTicketNumbers run, so both use
            // it. onFinished drops receipts that have no number, so {1="A", 2=null} is reported as
            // {1="A"}. On error, _printData keeps its previous value.
            resp.parseResultSuspended(
                onSuccess = {
                    _printData.tryEmit(it)
                    resendTicket()
                    _viewStateReprint.tryEmit(ViewStateReprint.TicketLoaded())
                    onFinished.invoke(getTicketNumbers().mapNotNull { (id, number) -> number?.let { id to it } }.toMap())
                },
                onComplete = { },
                onError = { err ->
                    _viewStateReprint.tryEmit(ViewStateReprint.Failed(err))
                },
            )
        }
    }
}
