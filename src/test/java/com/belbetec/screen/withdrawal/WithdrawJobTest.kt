/*
 * Robolectric tests of withdrawing cash through the remittance view model, the withdraw screen and
 * the withdraw-code view model. Tests set the player's cash and accounts on the server before
 * signIn, then drive actions and watch the command LiveData, the view states and the server's
 * remittances. A RequestRemittance command carries the amount, gateway and account that the code
 * view model receives as Koin parameters. Once that view model exists, a remittance appears on the
 * server, and its status is checked on a timer that the tests advance through the main looper.
 */
package com.belbetec.screen.withdrawal

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.business.validate.MoneyFieldValidator.ValidationState
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.withdrawal.code.WithdrawCodeViewModel
import com.belbetec.screen.withdrawal.screen.RemittanceViewModel
import com.belbetec.screen.withdrawal.screen.RemittanceViewModel.Command
import com.belbetec.screen.withdrawal.screen.WithdrawActivity
import com.belbetec.screen.withdrawal.screen.WithdrawMethodKey
import com.belbetec.screen.withdrawal.screen.WithdrawalMethodsAction
import android.os.Looper
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 24: withdraw winnings to a MonCash account. */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobTest : ScreensTestBase() {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `job 24 - more than the winnings is refused, an amount within them is withdrawn with a code`() {
        val player = server.state.players.getValue(PHONE)
        // The cash and the account are set before signIn so the first load already sees them.
        player.cash = 1000.0
        player.paymentMethods += mutableMapOf("id" to 78L, "accountNumber" to MONCASH, "order" to 0, "paymentMethod" to "moncash")
        signIn()
        val vm = koin<RemittanceViewModel>()
        var command: Command = Command.Undefined
        // observeForever needs no lifecycle owner, and the local variable keeps the latest
        // command.
        vm.command.observeForever { command = it }
        // compareTo is used so the scale of the BigDecimal does not matter.
        awaitUntil { vm.viewState.value.paymentMethods.isNotEmpty() && vm.viewState.value.availableBalance.compareTo(BigDecimal(1000)) == 0 }
        val moncash = vm.viewState.value.paymentMethods.single()
        assertEquals(PaymentGateway.MONCASH to MONCASH, moncash.name to moncash.phoneNumber)

        vm.onActionTriggered(WithdrawalMethodsAction.SetSelectedPaymentMethod(moncash))
        vm.onActionTriggered(WithdrawalMethodsAction.SetCashAmount(moncash, "1500"))
        // Validation is stored per WithdrawMethodKey of gateway and account. 1500 against a
        // balance of 1000 gives NotEnoughMoney.
        assertEquals(ValidationState.NotEnoughMoney, vm.viewState.value.cashToWithdraw.getValue(WithdrawMethodKey(PaymentGateway.MONCASH, MONCASH)).second)
        vm.onActionTriggered(WithdrawalMethodsAction.ProceedToWithdrawal(moncash, "1500"))
        // Runs the pending main-looper work so any command would already be posted before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Command.Undefined, command)

        vm.onActionTriggered(WithdrawalMethodsAction.SetCashAmount(moncash, "600"))
        vm.onActionTriggered(WithdrawalMethodsAction.ProceedToWithdrawal(moncash, "600"))
        awaitUntil { command is Command.RequestRemittance }
        val request = command as Command.RequestRemittance
        assertEquals(0, request.amountToWithdraw.compareTo(BigDecimal(600)))

        // WithdrawActivity hands the request to WithdrawCodeActivity, whose view model asks for the code.
        val code = KoinJavaComponent.get<WithdrawCodeViewModel>(WithdrawCodeViewModel::class.java, null) {
            parametersOf(request.amountToWithdraw, request.paymentMethod, request.accountNumber)
        }
        awaitUntil { code.viewState.value.withdrawalCode.isNotEmpty() && !code.viewState.value.isLoading }
        // 1000 − 600 leaves 400 once the remittance is confirmed.
        assertEquals(400.0, player.cash, 0.0)
        assertTrue(server.state.remittances.values.single().status == "CONFIRMED")
    }

    /** The screen that the drawer's Remittance opens: the cash to withdraw and the player's MonCash account. */
    @Test
    fun `job 24 - the withdraw screen shows the cash balance and the player's accounts`() {
        val player = server.state.players.getValue(PHONE)
        player.cash = 1000.0
        player.paymentMethods += mutableMapOf("id" to 78L, "accountNumber" to MONCASH, "order" to 0, "paymentMethod" to "moncash")
        signIn()
        ActivityScenario.launch<WithdrawActivity>(WithdrawActivity.newIntent(context)).use {
            // Matches the account by its last four digits as a substring, since the screen may
            // format the full number.
            awaitUntil { compose.onAllNodesWithText(MONCASH.takeLast(4), substring = true).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithText(context.getString(com.belbetec.screen.R.string.cash_balance)).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun `job 24 - an agent code that the agent rejects is told once, its checks stop`() {
        server.state.players.getValue(PHONE).cash = 1000.0
        signIn()
        val code = KoinJavaComponent.get<WithdrawCodeViewModel>(WithdrawCodeViewModel::class.java, null) {
            // Uses the BELBETEC gateway with the player's own number, so no account needs to be
            // added.
            parametersOf(BigDecimal(100), PaymentGateway.BELBETEC, PHONE)
        }
        // A running countdown means the code has been issued and the remittance exists on the
        // server.
        awaitUntil { code.viewState.value.timerInfo > 0 }
        // The status is changed under the state's monitor.
        synchronized(server.state) { server.state.remittances.values.single().status = "REJECTED" }
        // The code's status is checked every 30 seconds of its countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The status is read within the 30 seconds the looper was advanced, and the rejection
        // shows up as a triggered event.
        awaitUntil { code.viewState.value.eventRemittanceRejected == triggered }
        code.onRemittanceRejectedConsumed()

        // Advances through another check period and then drains the main looper for 3 seconds of
        // real time, so any late reply can arrive. The event must stay consumed, which shows the
        // checks stopped after the rejection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(consumed, code.viewState.value.eventRemittanceRejected)
    }

    companion object {
        const val MONCASH = "50937000002"
    }
}
