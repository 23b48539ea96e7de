/*
 * Describes operations on one set of checkout receipts. The current type and ids are StateFlows,
 * so a value can always be read, and the other state arrives as flows. The commands return
 * nothing, so callers see their outcomes by collecting the flows.
 */
package com.belbetec.papersale.base.manager

import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.ShareViewStatus
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.model.ViewStateReprint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ReceiptManager {
    val receiptType: StateFlow<PaperSaleReceiptType>
    val checkoutIds: StateFlow<List<Long>>
    val shareViewStatus: Flow<ShareViewStatus>
    val ticketsOperationViewState: Flow<TicketsOperationViewState>
    val printingState: Flow<PrintingState>
    val viewStateReprint: Flow<ViewStateReprint>

    fun resendTicket()
    fun print()
    /**
     * Only reissue hands a result back directly, through a callback that receives a map keyed by
     * Long.
     */
    fun reissueTicket(game: ReceiptGame, onFinished: (Map<Long, String>) -> Unit)
    fun voidTickets()
    fun acceptReceipts()
}
