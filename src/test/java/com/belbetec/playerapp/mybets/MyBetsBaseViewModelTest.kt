package com.belbetec.playerapp.mybets

import android.view.View
import com.belbetec.playerapp.base.DataTestBase
import com.belbetec.playerapp.base.api.model.app.CheckoutItem
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * Job 30: the lottery receipts of the next draw are listed from the server and kept in Room; a
 * reload that the server refuses falls back to Room and shows the error.
 */
@RunWith(RobolectricTestRunner::class)
class MyBetsBaseViewModelTest : DataTestBase() {

    @Test
    fun nextDrawReceiptsAreListedAndKeptAndARefusedReloadShowsTheError() {
        signIn()
        val book = server.state.lottery
        val player = server.state.players.getValue(PHONE)
        val checkoutId = server.state.nextId()
        val transactionId = server.state.nextId()
        synchronized(book) {
            book.checkouts += LotteryCheckout(
                checkoutId, player, book.liveDraws().first(),
                listOf(LotteryBet(server.state.nextId(), "BORLETTE", 25.0, listOf("12", null, null))), transactionId,
            )
        }
        val invalidator = Invalidator()
        val viewModel = MyBetsBaseViewModel(
            MyBetsBaseViewModel.Type.NEXT_DRAW, api, database, invalidator,
            KoinJavaComponent.get(GameConfigDataSource::class.java),
        )
        viewModel.bets.observeForever { }

        awaitUntil { viewModel.bets.value?.checkouts?.any { it is CheckoutItem.Checkout } == true }
        val listed = viewModel.bets.value!!.checkouts
        assertEquals(listOf(transactionId), listed.filterIsInstance<CheckoutItem.Checkout>().map { it.bet.transactionId })
        // Kept for the transaction's details and for when the server cannot be reached.
        assertEquals(checkoutId, runBlocking(Dispatchers.IO) { database.checkoutsDAO().getTransactionByBetId(transactionId) }.checkoutId)

        // The server drops every session (the refresh fails too): a reload falls back to Room and ends with the error.
        synchronized(server.state) { server.state.sessions.clear() }
        invalidator.invalidate()
        awaitUntil { viewModel.bets.value?.checkouts?.lastOrNull() is CheckoutItem.Error }
    }

    /** A receipt's bet list (item_my_bet's BetHistoryResultsView) holds its own list and two footers only. */
    @Test
    fun aReceiptHoldsOneBetListAndItsFooters() {
        val view = BetHistoryResultsView(context)
        assertEquals(3, view.childCount)
    }

    /** A next-draw receipt hides the prize in both footers of its bet list. */
    @Test
    fun aNextDrawReceiptHidesThePrize() {
        val view = BetHistoryResultsView(context)
        view.showPrize = false
        val footers = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<BetsFooterView>()
        assertEquals(listOf(View.GONE, View.GONE), footers.map { it.findViewById<View>(R.id.textViewPrize).visibility })
    }
}
