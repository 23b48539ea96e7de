package com.belbetec.screen.transactions

import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel.CheckoutViewState
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel.SimilarTransactionsViewState
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Jobs 26 (transaction history) and 27 (a transaction's details). */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobsTest : ScreensTestBase() {

    private fun TransactionHistoryViewModel.state() = runBlocking { viewState.first() }

    private fun TransactionHistoryViewModel.shown() =
        state().transactions.filterIsInstance<TransactionItem.Transaction>().map { it.transaction }

    /** A lottery bet of 25 on the next draw, as the stand-in takes a checkout. */
    private fun betOnTheNextDraw(): Long {
        val player = server.state.players.getValue(PHONE)
        val book = server.state.lottery
        val checkoutId = server.state.nextId()
        val transaction = server.state.move(player, "BET", -25.0, game = "LOTTERY", reference = checkoutId.toString())
        synchronized(book) {
            book.checkouts += LotteryCheckout(
                checkoutId, player, book.liveDraws().first(),
                listOf(LotteryBet(server.state.nextId(), "BORLETTE", 25.0, listOf("12", null, null))), transaction["id"] as Long,
            )
        }
        return checkoutId
    }

    @Test
    fun `job 26 - the history lists the player's transactions by day, and the cash tab only cash moves`() {
        val player = server.state.players.getValue(PHONE)
        server.state.move(player, "POINT_PURCHASE", 100.0, gateway = "MONCASH_WEB")
        server.state.move(player, "WIN", 60.0, toCash = true, game = "LOTTERY")
        signIn()
        val vm = koin<TransactionHistoryViewModel>()
        vm.reloadTransactions()
        awaitUntil { vm.shown().size == 2 }
        assertTrue(vm.state().transactions.first() is TransactionItem.Date)
        assertEquals(listOf(Transaction.TransactionType.WIN, Transaction.TransactionType.POINT_PURCHASE), vm.shown().map { it.type })

        vm.setTransactionHistoryType(TransactionHistoryType.CASH)
        awaitUntil { vm.shown().size == 1 && vm.state().filter.type == TransactionHistoryType.CASH }
        assertEquals(Transaction.Currency.CASH, vm.shown().single().currency)
    }

    @Test
    fun `job 27 - a bet's details show its lottery checkout, and no similar transaction but itself`() {
        signIn()
        val checkoutId = betOnTheNextDraw()
        val history = koin<TransactionHistoryViewModel>()
        history.reloadTransactions()
        awaitUntil { history.shown().size == 1 }
        val bet = history.shown().single()
        assertEquals(Transaction.TransactionType.BET, bet.type)

        // TransactionDetailsActivity's view model for the tapped transaction.
        val details = KoinJavaComponent.get<TransactionDetailsViewModel>(TransactionDetailsViewModel::class.java, null) { parametersOf(bet) }
        details.loadCheckout()
        details.loadSimilarTransaction()
        awaitUntil { details.checkout.value !is CheckoutViewState.Loading && details.similarTransactions.value !is SimilarTransactionsViewState.Loading }
        val checkout = details.checkout.value as CheckoutViewState.Loaded
        assertEquals(checkoutId, checkout.checkout.checkoutId)
        assertEquals("12", checkout.checkout.bets.single().betNumbers.firstNumber)
        // The list of similar transactions leaves out the one shown.
        assertEquals(emptyList<Transaction>(), (details.similarTransactions.value as SimilarTransactionsViewState.Loaded).transactions)
    }
}
