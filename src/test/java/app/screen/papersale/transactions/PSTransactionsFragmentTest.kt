package app.screen.papersale.transactions

import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.OtherTestBase
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.PSTransactionHistoryType
import com.belbetec.playerapp.base.api.PSTransactionsFilter
import com.belbetec.playerapp.base.api.TransactionsFilter
import com.belbetec.playerapp.base.api.model.app.toEntity
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.standin.Draw
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import com.belbetec.standin.PaperReceipt
import com.belbetec.standin.Player
import com.belbetec.standin.ReceiptPayment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The agent's paper-sale transactions (jobs.md section 6): the receipts the agent sold and paid
 * out today, under the day's header, with their net total.
 */
@RunWith(RobolectricTestRunner::class)
class PSTransactionsFragmentTest : OtherTestBase() {

    @Test
    fun salesAndPaymentsOfTodayWithTheirNetTotal() {
        signIn()
        val state = server.state
        val agent = state.players.values.first { it.phone == PHONE }
        val draw = state.lottery.liveDraws().first()
        receipt(agent, draw, 25.0)
        val won = receipt(agent, draw, 10.0)
        // The draw is closed only after both receipts have been placed in it while it was live.
        state.lottery.close(draw, pick3 = "512", win4 = "0000")
        // Status and payment record change together under the receipts lock that the helper also
        // takes.
        synchronized(state.receipts) { won.status = "PAID"; state.receiptPayments += ReceiptPayment(state.nextId(), agent, won) }

        // Built after the server state is complete, so its first load sees both sales and the
        // payment.
        val activity = Robolectric.buildActivity(PaperSaleTransactionsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.belbetec.androidapp.R.id.recyclerView)
        // One day header, two sales and one payment.
        awaitUntil { list.adapter?.itemCount == 4 }
        // Sales 35 less the 500 paid out (10 on "12", first lot, 50 times).
        val total = activity.findViewById<TextView>(com.belbetec.androidapp.R.id.textViewTotal)
        assertEquals("-465 G", total.text.toString())
        // Seen on screen, not pushed off it by the list.
        assertTrue(total.isShown && total.getGlobalVisibleRect(Rect()))
    }

    /** A load that a newer filter overtook, answering last, does not put its rows back in place of the newer filter's. */
    @Test
    fun anOvertakenLoadDoesNotOverwriteTheNewFiltersList() {
        signIn()
        val real = api
        val firstAsked = CountDownLatch(1)
        val firstHeld = CountDownLatch(1)
        val firstDone = CountDownLatch(1)
        // Only the ALL filter's call is held. It signals that it was asked, waits to be released,
        // and signals completion in finally even if the real call throws; other filters go
        // straight through.
        val slowFirst = object : ApiRepository by real {
            override suspend fun getPSAllTransactions(filter: PSTransactionsFilter, playerId: Long, page: Int, pageSize: Int) =
                if (filter.type != PSTransactionHistoryType.ALL) real.getPSAllTransactions(filter, playerId, page, pageSize)
                else try {
                    firstAsked.countDown()
                    firstHeld.await()
                    real.getPSAllTransactions(filter, playerId, page, pageSize)
                } finally {
                    firstDone.countDown()
                }
        }
        val viewModel = PSTransactionsViewModel(slowFirst, session, database, koin())
        // Gives the LiveData an active observer so it keeps delivering values while the test reads
        // value.
        viewModel.transactions.observeForever { }
        firstAsked.await(30, TimeUnit.SECONDS)

        // Switches the filter while the ALL load is still held, so the SALES load starts later but
        // finishes first.
        viewModel.setTransactionHistoryType(PSTransactionHistoryType.SALES)
        awaitUntil { viewModel.transactions.value!!.run { filter.type == PSTransactionHistoryType.SALES && transactions.none { it is PSTransactionItem.Loading } } }
        // Releases the ALL load, so its answer arrives after the SALES list is in place.
        firstHeld.countDown()
        firstDone.await(30, TimeUnit.SECONDS)
        // The wait gives the view model time to post the late result, and idling the main looper
        // applies anything posted before the filter is checked.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PSTransactionHistoryType.SALES, viewModel.transactions.value!!.filter.type)
    }

    /**
     * After a failed load the device's paper sales are shown, not the player's own transactions,
     * and they are the whole list: scrolling on asks the server for no page after them.
     */
    @Test
    fun theDevicesPaperSalesAfterAFailedLoadAreTheLastPage() {
        signIn()
        val real = api
        val state = server.state
        val agent = state.players.values.first { it.phone == PHONE }
        // A point purchase gives the player's own history an entry that is not a bet, so the
        // source of the fallback list can be told apart.
        state.move(agent, "POINT_PURCHASE", 100.0, gateway = "MONCASH_WEB")
        receipt(agent, state.lottery.liveDraws().first(), 25.0)
        // Fills both local tables from the real server: the player's transactions and the paper
        // sales. The casts throw if either call fails.
        runBlocking(Dispatchers.IO) {
            val kept = (real.getPlayerAllTransactions(TransactionsFilter.DEFAULT, session.profile!!.userId, 0, 30) as ApiResult.Success).data.data
            database.transactionsDAO().saveTransactions(*kept.map { it.toEntity() }.toTypedArray())
            val sold = (real.getPSAllTransactions(PSTransactionsFilter.DEFAULT, session.profile!!.userId, 0, 30) as ApiResult.Success).data.transactions.data
            database.paperSaleTransactionsDAO().saveTransactions(*sold.toTypedArray())
        }
        val pages = mutableListOf<Int>()
        // Records each page asked for; the very first call answers 503, and later ones go to the
        // real repository.
        val firstFails = object : ApiRepository by real {
            override suspend fun getPSAllTransactions(filter: PSTransactionsFilter, playerId: Long, page: Int, pageSize: Int) =
                if (pages.apply { add(page) }.size == 1) ApiResult.Error(ApiError(503, "error.unavailable", null, null))
                else real.getPSAllTransactions(filter, playerId, page, pageSize)
        }
        val viewModel = PSTransactionsViewModel(firstFails, session, database, koin())
        viewModel.transactions.observeForever { }
        awaitUntil { viewModel.transactions.value!!.transactions.lastOrNull() is PSTransactionItem.Error }
        val shown = viewModel.transactions.value!!.transactions.filterIsInstance<PSTransactionItem.Transaction>()
        // Only the BET from the paper-sale table shows, not the point purchase from the player's
        // table.
        assertEquals(listOf(com.belbetec.auth.session.Transaction.TransactionType.BET), shown.map { it.transaction.type })

        // After the fallback, no further page is asked for. The sleep gives any request time to
        // start, and pages stays at the single failed page 0.
        viewModel.loadNextPage()
        Thread.sleep(500)
        assertEquals(listOf(0), pages)
    }

    /** The range picker, once closed, does not open again by itself when the screen is made anew (as on rotation). */
    @Test
    fun theRangePickerOpensOnlyWhenAsked() {
        signIn()
        val screen = Robolectric.buildActivity(PaperSaleTransactionsActivity::class.java).setup()
        // Looked up anew on every call because recreation replaces the fragment instance.
        fun fragment() = screen.get().supportFragmentManager.findFragmentById(com.belbetec.androidapp.R.id.fragmentContainer) as PSTransactionsFragment
        fragment().selectedFilter = PeriodFilter.CUSTOM_RANGE
        // Runs the main looper so the picker's dialog fragment is added before it is found by tag
        // and dismissed.
        shadowOf(Looper.getMainLooper()).idle()
        (fragment().childFragmentManager.findFragmentByTag("DATE_PICKER") as DialogFragment).dismissNow()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment().childFragmentManager.findFragmentByTag("DATE_PICKER"))
    }

    /** A paper receipt that [agent] sold: one BORLETTE bet of [amount] on "12" in [draw]. */
    private fun receipt(agent: Player, draw: Draw, amount: Double): PaperReceipt {
        val state = server.state
        val checkout = LotteryCheckout(state.nextId(), agent, draw, listOf(LotteryBet(state.nextId(), "BORLETTE", amount, listOf("12", null, null))), state.nextId())
        synchronized(state.lottery) { state.lottery.checkouts += checkout }
        // The receipt number is "PS" plus the checkout id zero-padded to ten digits, so id 42
        // gives "PS0000000042"; the receipt is added under the receipts lock.
        return PaperReceipt(state.nextId(), "PS%010d".format(checkout.id), checkout).also { synchronized(state.receipts) { state.receipts += it } }
    }
}
