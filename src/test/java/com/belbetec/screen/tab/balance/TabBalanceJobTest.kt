/*
 * Tests the balance tab's view-model and its fragment against the server state. balanceTab signs
 * in, requests a refresh and waits for the details, so each test starts from a loaded state.
 * Amounts arrive as BigDecimal and are turned into doubles for comparison.
 */
package com.belbetec.screen.tab.balance

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.screen.R
import com.belbetec.screen.transactions.TransactionHistoryActivity
import com.belbetec.screen.ScreensTestBase
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 18: the balance tab (BalancesDataSource: GET payment/account and the app settings). */
@RunWith(RobolectricTestRunner::class)
class TabBalanceJobTest : ScreensTestBase() {

    /**
     * The rule is empty and attaches to the fragment's Compose content in the last test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A null amount stays null, so awaits on a state that has not loaded simply compare false.
     */
    private fun money(value: BigDecimal?) = value?.toDouble()

    private fun balanceTab(): TabBalanceViewModel {
        signIn()
        return koin<TabBalanceViewModel>().also { vm ->
            vm.refreshBalances()
            awaitUntil { !vm.viewState.value.isLoading && vm.viewState.value.balanceDetails != null }
        }
    }

    @Test
    fun `job 18 - the cards show what can be played, withdrawn and transferred, and follow a win`() {
        val player = server.state.players.getValue(PHONE)
        // Cash is set before balanceTab signs in, so the first load already sees it.
        player.cash = 150.0
        val vm = balanceTab()
        val details = vm.viewState.value.balanceDetails!!
        // With 150 in cash, 650 can be played and transferred but only 150 withdrawn: the withdraw
        // card is limited to cash.
        assertEquals(650.0, money(details.availableToPlay))
        assertEquals(150.0, money(details.readyToWithdraw))
        assertEquals(650.0, money(details.possibleToTransfer))
        assertTrue(vm.viewState.value.readyToWithdraw && vm.viewState.value.isTransferAvailable && vm.viewState.value.isTopUpAvailable)

        // toCash sends the 100 win into cash, so after the next refresh the withdrawable amount
        // goes from 150 to 250.
        server.state.move(player, "WIN", 100.0, toCash = true, game = "LOTTERY")
        vm.refreshBalances()
        awaitUntil { money(vm.viewState.value.balanceDetails?.readyToWithdraw) == 250.0 && !vm.viewState.value.isLoading }
        assertEquals(250.0, money(vm.viewState.value.balance!!.cash))
        // In the account's currency, with its flag.
        awaitUntil { vm.balancesDataSource.currency.value is CurrencyViewCurrency.Currency }
        // The currency is a separate flow on the data source, holding the account's currency code
        // and flag once loaded.
        assertEquals(CurrencyViewCurrency.Currency("HTG", "\uD83C\uDDED\uD83C\uDDF9"), vm.balancesDataSource.currency.value)
    }

    @Test
    fun `job 18 - a demo player sees points only, with no withdraw, transfer or top-up`() {
        // The demo flag is set on the server before sign-in. The tab then shows 500 points in
        // total, with every money action off.
        server.state.players.getValue(PHONE).demo = true
        val vm = balanceTab()
        assertEquals(500.0, money(vm.viewState.value.balance!!.totalPoints))
        assertFalse(vm.viewState.value.readyToWithdraw)
        assertFalse(vm.viewState.value.isTransferAvailable)
        assertFalse(vm.viewState.value.isTopUpAvailable)
        // For a demo player the currency is Points, not a coded currency.
        assertEquals(CurrencyViewCurrency.Points, vm.balancesDataSource.currency.value)
    }

    @Test
    fun `job 18 - view-all on the balance tab opens the whole transaction history`() {
        signIn()
        // A bare AppCompatActivity hosts the fragment. commitNow attaches it before its Compose
        // nodes are searched.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TabBalanceFragment.newInstance()).commitNow()
        val viewAll = context.getString(R.string.view_all_transactions)
        awaitUntil { compose.onAllNodesWithText(viewAll).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(viewAll).performClick()
        // The click starts the history activity, whose intent carries the history type under this
        // extra key.
        val history = shadowOf(context as Application).nextStartedActivity
        assertEquals(TransactionHistoryActivity::class.java.name, history.component!!.className)
        assertEquals(TransactionHistoryType.ALL, history.getSerializableExtra("arg_transaction_history_type"))
    }
}
