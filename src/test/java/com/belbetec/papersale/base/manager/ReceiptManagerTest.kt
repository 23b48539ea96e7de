package com.belbetec.papersale.base.manager

import com.belbetec.papersale.base.PaperSaleReceiptType
import com.belbetec.papersale.base.model.PrintingState
import com.belbetec.papersale.base.model.TicketsOperationViewState
import com.belbetec.papersale.base.model.ViewStateReprint
import com.belbetec.papersale.base.print.PrintResult
import com.belbetec.playerapp.base.DataTestBase
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 65: a paper receipt is issued for a checkout, printed on the (dummy) printer, confirmed once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReceiptManagerTest : DataTestBase() {

    @Test
    fun receiptIsIssuedPrintedAndConfirmedOnce() = runBlocking {
        signIn()
        val book = server.state.lottery
        val checkoutId = server.state.nextId()
        // The book is locked while the checkout is added, so the addition cannot interleave with
        // other code that locks the same book.
        synchronized(book) {
            book.checkouts += LotteryCheckout(
                checkoutId, server.state.players.getValue(PHONE), book.liveDraws().first(),
                listOf(LotteryBet(server.state.nextId(), "BORLETTE", 10.0, listOf("07", null, null))), 0L,
            )
        }
        val manager = KoinJavaComponent.get<ReceiptManager>(ReceiptManager::class.java, null) {
            // These are the Koin parameters: the receipt type and the checkout ids the manager
            // works on. With one id here, exactly that id is expected back as the only key.
            parametersOf(PaperSaleReceiptType.PAPER, listOf(checkoutId))
        }
        // Set by reissueTicket's callback with a map keyed by checkout id; it stays null until
        // that callback runs.
        var numbers: Map<Long, String>? = null
        manager.reissueTicket(ReceiptGame.Lottery) { numbers = it }

        withTimeout(20_000) { manager.viewStateReprint.first { it is ViewStateReprint.TicketLoaded } }
        // onFinished is called just after TicketLoaded is emitted.
        withTimeout(20_000) { while (numbers == null) kotlinx.coroutines.delay(20) }
        assertEquals(setOf(checkoutId), numbers!!.keys)
        // The app's printer factory gives the dummy printer: the image decodes, nothing prints.
        val printed = withTimeout(20_000) { manager.printingState.first { it is PrintingState.Printed } }
        assertEquals(PrintResult.NoPrinter, (printed as PrintingState.Printed).result)

        manager.acceptReceipts()
        withTimeout(20_000) { manager.ticketsOperationViewState.first { it is TicketsOperationViewState.Accepted } }
        // A confirmed receipt cannot be voided any more.
        manager.voidTickets()
        val refused = withTimeout(20_000) { manager.ticketsOperationViewState.first { it is TicketsOperationViewState.Failed } }
        // The void is refused with error.receipt.notFound because the receipt was already
        // accepted.
        assertTrue((refused as TicketsOperationViewState.Failed).e.errorCode == "error.receipt.notFound")
    }
}
