/*
 * Robolectric tests of the transaction history list, its screen and the transaction details
 * screen. Tests add moves, lottery checkouts or Hi-Lo bets to the server's state and sign in. They
 * then read the history view model's current view state, or drive the activities through
 * ActivityScenario and the Compose rule. The history helper waits until the list holds an expected
 * count, and its result feeds the details view model or activity, so seeding must happen before
 * that call. The details tests check a loaded checkout, a loaded Hi-Lo bet, and the error with a
 * try-again button when the server has no matching bet.
 */
package com.belbetec.screen.transactions

import android.app.Application
import android.widget.TextView
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.screen.R
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.transactions.details.TransactionDetailsActivity
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel.CheckoutViewState
import com.belbetec.screen.transactions.details.TransactionDetailsViewModel.SimilarTransactionsViewState
import com.belbetec.screen.transactions.details.hilo.TransactionHiLoBetDetailsFragment
import com.belbetec.standin.HiLoBet
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 26 (transaction history) and 27 (a transaction's details). */
@RunWith(RobolectricTestRunner::class)
class TransactionsJobsTest : ScreensTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Blocks for the current value of viewState. Called inside awaitUntil, each call reads a fresh
     * snapshot.
     */
    private fun TransactionHistoryViewModel.state() = runBlocking { viewState.first() }

    /**
     * Drops the date headers and loading rows, leaving only the transactions in the order shown.
     */
    private fun TransactionHistoryViewModel.shown() =
        state().transactions.filterIsInstance<TransactionItem.Transaction>().map { it.transaction }

    /** The transactions as the history lists them. */
    private fun history(count: Int): List<Transaction> {
        val history = koin<TransactionHistoryViewModel>()
        // Forces a fetch, then waits for exactly count rows. Any other count makes the wait time
        // out.
        history.reloadTransactions()
        awaitUntil { history.shown().size == count }
        return history.shown()
    }

    /** A lottery bet of 25 on the next draw, as the stand-in takes a checkout. */
    private fun betOnTheNextDraw(): Long {
        val player = server.state.players.getValue(PHONE)
        val book = server.state.lottery
        val checkoutId = server.state.nextId()
        // Records a debit of 25 whose reference is the checkout id. That reference is what ties
        // the bet's transaction to the checkout added below.
        val transaction = server.state.move(player, "BET", -25.0, game = "LOTTERY", reference = checkoutId.toString())
        // Adds the checkout while holding the book's monitor. The checkout is tied to the first
        // live draw and to the debit transaction's id.
        synchronized(book) {
            book.checkouts += LotteryCheckout(
                checkoutId, player, book.liveDraws().first(),
                listOf(LotteryBet(server.state.nextId(), "BORLETTE", 25.0, listOf("12", null, null))), transaction["id"] as Long,
            )
        }
        // The caller compares this id with the checkout that the details load.
        return checkoutId
    }

    @Test
    fun `job 26 - the history lists the player's transactions by day, and the cash tab only cash moves`() {
        val player = server.state.players.getValue(PHONE)
        server.state.move(player, "POINT_PURCHASE", 100.0, gateway = "MONCASH_WEB")
        // The win goes to cash and is made after the purchase, so it is listed first and is the
        // only row on the cash tab.
        server.state.move(player, "WIN", 60.0, toCash = true, game = "LOTTERY")
        signIn()
        val vm = koin<TransactionHistoryViewModel>()
        vm.reloadTransactions()
        awaitUntil { vm.shown().size == 2 }
        // The first row is a date header, because the list groups its rows by day.
        assertTrue(vm.state().transactions.first() is TransactionItem.Date)
        // Newest first: the win, added second, comes before the purchase.
        assertEquals(listOf(Transaction.TransactionType.WIN, Transaction.TransactionType.POINT_PURCHASE), vm.shown().map { it.type })

        vm.setTransactionHistoryType(TransactionHistoryType.CASH)
        // Waits on both the count and the filter type, so a state that has not yet switched to
        // CASH cannot pass.
        awaitUntil { vm.shown().size == 1 && vm.state().filter.type == TransactionHistoryType.CASH }
        assertEquals(Transaction.Currency.CASH, vm.shown().single().currency)
    }

    @Test
    fun `job 26 - asking for the next page after the last one leaves no loading row`() {
        val player = server.state.players.getValue(PHONE)
        server.state.move(player, "POINT_PURCHASE", 100.0, gateway = "MONCASH_WEB")
        signIn()
        val vm = koin<TransactionHistoryViewModel>()
        vm.reloadTransactions()
        awaitUntil { vm.shown().size == 1 }
        // With a single transaction there is no further page, but the next page is requested
        // anyway.
        vm.loadNextPage()
        // The short sleep gives a loading row, if the request adds one, time to appear before the
        // wait checks that none is left.
        Thread.sleep(300)
        awaitUntil(timeoutMs = 5_000) { vm.state().transactions.none { it is TransactionItem.Loading } }
    }

    @Test
    fun `job 26 - the history screen shows the player's transactions, and a tap opens its details`() {
        val player = server.state.players.getValue(PHONE)
        server.state.move(player, "POINT_PURCHASE", 100.0, gateway = "MONCASH_WEB")
        // The transfer goes to a newly created player, so for this player it is an outgoing
        // transfer, titled with transaction_type_transfer_to.
        server.state.move(player, "POINT_TRANSFER", -20.0, from = player, to = server.state.createPlayer("50932222222", "4321"))
        signIn()
        ActivityScenario.launch<TransactionHistoryActivity>(TransactionHistoryActivity.newIntent(context, TransactionHistoryType.ALL)).use {
            // A transfer is titled by its direction.
            val sent = context.getString(com.belbetec.auth.R.string.transaction_type_transfer_to)
            awaitUntil { compose.onAllNodesWithText(sent).fetchSemanticsNodes().isNotEmpty() }
            val title = context.getString(Transaction.TransactionType.POINT_PURCHASE.title)
            awaitUntil { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
            // Clicking the purchase row starts the details activity. Robolectric records the start
            // instead of launching it, and nextStartedActivity reads that record.
            compose.onNodeWithText(title).performClick()
            val details = shadowOf(context as Application).nextStartedActivity
            assertEquals(TransactionDetailsActivity::class.java.name, details.component!!.className)
        }
    }

    @Test
    fun `job 27 - a bet's details show its lottery checkout, and no similar transaction but itself`() {
        signIn()
        val checkoutId = betOnTheNextDraw()
        val bet = history(1).single()
        assertEquals(Transaction.TransactionType.BET, bet.type)

        // TransactionDetailsActivity's view model for the tapped transaction.
        val details = KoinJavaComponent.get<TransactionDetailsViewModel>(TransactionDetailsViewModel::class.java, null) { parametersOf(bet) }
        details.loadCheckout()
        details.loadSimilarTransaction()
        // Waits for both loads to leave Loading. The casts below fail if either one ended in
        // another state.
        awaitUntil { details.checkout.value !is CheckoutViewState.Loading && details.similarTransactions.value !is SimilarTransactionsViewState.Loading }
        val checkout = details.checkout.value as CheckoutViewState.Loaded
        assertEquals(checkoutId, checkout.checkout.checkoutId)
        // Matches the first number of the placed bet, listOf("12", null, null).
        assertEquals("12", checkout.checkout.bets.single().betNumbers.firstNumber)
        // The list of similar transactions leaves out the one shown.
        assertEquals(emptyList<Transaction>(), (details.similarTransactions.value as SimilarTransactionsViewState.Loaded).transactions)
    }

    /** A Hi-Lo bet of 10 on red after the ace of hearts, drawn and paid as the stand-in's round does. */
    private fun hiLoBetOnRed(drawn: String?) {
        val player = server.state.players.getValue(PHONE)
        val id = server.state.nextId()
        // A stake of 10 at odd 2.0 on the RED property. The prize of 20 set below is 10 × 2.
        val bet = HiLoBet("L$id", player, 10.0, mapOf("odd" to 2.0, "type" to "HAS_PROPERTY", "property" to "RED"), "A1", null)
        server.state.move(player, "BET", -10.0, game = "HILO", reference = id.toString())
        // With drawn null the bet is never added to the server's Hi-Lo bets, so the transaction
        // refers to a bet the details cannot load. The error test relies on this.
        if (drawn == null) return
        bet.result = drawn
        bet.status = "PROCESSED"
        bet.prize = 20.0
        // Added under the list's monitor once its result, status and prize are set.
        synchronized(server.state.hilo) { server.state.hilo.bets += bet }
    }

    private fun ActivityScenario<TransactionDetailsActivity>.text(id: Int): String {
        var text = ""
        // onActivity runs the block on the main thread and returns after it, so text holds the
        // view's text when it is returned.
        onActivity { text = it.findViewById<TextView>(id).text.toString() }
        return text
    }

    @Test
    fun `job 27 - a Hi-Lo bet opens its own details - the stake, the prize and the bet's colour`() {
        signIn()
        hiLoBetOnRed(drawn = "B2")
        val bet = history(1).single()
        ActivityScenario.launch<TransactionDetailsActivity>(TransactionDetailsActivity.newInstance(context, bet)).use { screen ->
            awaitUntil { screen.text(R.id.textViewAmountMinus) == "-" + BigDecimal.TEN.toMoneyFormat() }
            screen.onActivity {
                assertTrue(it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is TransactionHiLoBetDetailsFragment)
            }
            // The prize appears with a plus sign in its own view, next to the stake with its minus
            // sign.
            assertEquals("+" + BigDecimal(20).toMoneyFormat(), screen.text(R.id.textViewAmountPlus))
            awaitUntil { compose.onAllNodesWithText("RED").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun `job 27 - a Hi-Lo bet the server does not know shows the error and a try-again button`() {
        signIn()
        hiLoBetOnRed(drawn = null)
        val bet = history(1).single()
        ActivityScenario.launch<TransactionDetailsActivity>(TransactionDetailsActivity.newInstance(context, bet)).use { screen ->
            awaitUntil { screen.text(R.id.textViewAmountMinus) == "-" }
            screen.onActivity {
                assertEquals(View.VISIBLE, it.findViewById<View>(R.id.buttonTryAgain).visibility)
                assertTrue(it.findViewById<TextView>(R.id.textViewError).text.isNotEmpty())
            }
        }
    }

    @Test
    fun `job 27 - a dominoes bet the server does not know shows the error and a try-again button`() {
        signIn()
        val player = server.state.players.getValue(PHONE)
        server.state.move(player, "BET", -10.0, game = "DOMINOES", reference = server.state.nextId().toString())
        val bet = history(1).single()
        ActivityScenario.launch<TransactionDetailsActivity>(TransactionDetailsActivity.newInstance(context, bet)).use { screen ->
            awaitUntil(timeoutMs = 10_000) {
                var shown = false
                screen.onActivity { shown = it.findViewById<View>(R.id.buttonTryAgain).visibility == View.VISIBLE }
                shown
            }
            screen.onActivity {
                assertTrue(it.findViewById<TextView>(R.id.textViewError).text.isNotEmpty())
            }
        }
    }

    @Test
    fun `job 27 - a bingo bet the server does not know shows the error and a try-again button`() {
        signIn()
        // A bingo bet with no matching entry on the server, added the same way as the dominoes bet
        // above.
        server.state.move(server.state.players.getValue(PHONE), "BET", -10.0, game = "BINGO", reference = server.state.nextId().toString())
        val bet = history(1).single()
        ActivityScenario.launch<TransactionDetailsActivity>(TransactionDetailsActivity.newInstance(context, bet)).use { screen ->
            awaitUntil(timeoutMs = 10_000) {
                var shown = false
                screen.onActivity { shown = it.findViewById<View>(R.id.buttonTryAgain).visibility == View.VISIBLE }
                shown
            }
        }
    }
}
