/*
 * Robolectric and Compose tests of the top-up payment methods view model. The methods helper adds
 * a payment method to the player on the server, signs in, takes the view model from Koin and
 * copies each emitted view state into the state field. Tests then poll that field rather than the
 * flow. Actions go in through performAction, and one-shot results are read as triggered events:
 * the are-you-sure dialog, the external-app dialog and topUpRequested. One test also draws the
 * screen from the captured state to check the dialog's text.
 */
package com.belbetec.screen.tab.topup.methods

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.StateEventWithContentConsumed
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.playerapp.base.config.remote.RemoteConfigManagerImpl
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnAmountChanged
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnPinChanged
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.ProceedToTopUp
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.SetSelectedPaymentMethod
import com.belbetec.screen.tab.topup.methods.compose.TopUpPaymentMethodsScreen
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Jobs 19 (USSD top-up, its template from Remote Config), 21 (top-up in the wallet's app) and 22
 * (HPay and TransferPam: not supported yet).
 */
@RunWith(RobolectricTestRunner::class)
class TopUpPaymentMethodsJobsTest : ScreensTestBase() {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Written by the collector started in methods(). It holds a default state at first, so reads
     * made before the first emission still work.
     */
    private var state = TopUpPaymentMethodsViewState()

    /** The top-up tab of a player with a MonCash account, its state followed as the screen follows it. */
    private fun methods(): TopUpPaymentMethodsViewModel {
        // The player on the server is changed before signIn, so this account is among the methods
        // the view model loads.
        server.state.players.getValue(PHONE).paymentMethods +=
            mutableMapOf("id" to 77L, "accountNumber" to MONCASH, "order" to 0, "paymentMethod" to "moncash")
        signIn()
        return koin<TopUpPaymentMethodsViewModel>().also { vm ->
            vm.launch { vm.viewState.collect { state = it } }
            // Waits for a finished, non-empty load. Without this wait, a test could read the
            // default empty list.
            awaitUntil { !state.isLoading && state.paymentMethods.isNotEmpty() }
        }
    }

    /**
     * Returns null while the event is consumed or not yet raised. Tests can therefore wait for !=
     * null, and after consuming the event, for == null.
     */
    private fun requested() = (state.topUpRequested as? StateEventWithContentTriggered)?.content

    @Test
    fun `job 19 - a MonCash account dials the remote USSD template filled with amount, phone and PIN`() {
        // The app's remote config, fetched by Firebase Remote Config from the stand-in.
        loadKoinModules(module { single<RemoteConfigManager> { RemoteConfigManagerImpl(get(), get()) } })
        // The template must be loaded before the view model reads paymentConfig.
        awaitUntil { koin<RemoteConfigManager>().config.value.paymentConfig.isNotEmpty() }
        val vm = methods()
        val moncash = TopUpPaymentMethodUIItem(TopUpPaymentType.MonCash, MONCASH)
        // In the settings' order: the player's MonCash account, then MonCash Web (no phone).
        assertEquals(listOf(moncash, TopUpPaymentMethodUIItem(TopUpPaymentType.MonCashWeb, null)), state.paymentMethods.take(2))

        // No amount typed yet: nothing to confirm.
        vm.performAction(SetSelectedPaymentMethod(moncash))
        // A method is selected but no amount is set, so ProceedToTopUp should raise no dialog.
        vm.performAction(ProceedToTopUp)
        // Waits until the selection shows in state before checking that the dialog is still
        // consumed.
        awaitUntil { state.selectedPaymentMethod == moncash }
        assertTrue(state.topUpAreYouSureDialog is StateEventWithContentConsumed)

        vm.performAction(OnAmountChanged(TopUpPaymentType.MonCash, MONCASH, "1 500"))
        vm.performAction(OnPinChanged(TopUpPaymentType.MonCash, MONCASH, "4321"))
        vm.performAction(ProceedToTopUp)
        awaitUntil { state.topUpAreYouSureDialog is StateEventWithContentTriggered }
        val dialog = (state.topUpAreYouSureDialog as StateEventWithContentTriggered).content
        // The amount "1 500" reaches the template as 1500 with its space dropped, followed by the
        // player's phone and the PIN. %23 is the URL-encoded '#'.
        assertEquals("tel:*202*1500*$PHONE*4321%23", dialog.ussd)
        assertEquals(MONCASH, dialog.phoneNumber)
        // The dialog as the tab draws it: the wallet's number, the method and the player's account.
        compose.setContent { MBAppTheme { TopUpPaymentMethodsScreen(viewState = state, action = vm::performAction) } }
        compose.onNodeWithText("Top up from +509 37 00 0001?").assertExists()
        compose.onNodeWithText("MonCash will send the amount from this number to your player account +509 31 11 1111.").assertExists()

        // Confirming the dialog passes its USSD string back, and the request raised must carry
        // that same string.
        vm.performAction(PaymentMethodsAction.ProceedToUssd(dialog.ussd))
        awaitUntil { requested() != null }
        assertEquals(TopUpRequest.Ussd(dialog.ussd), requested())
    }

    @Test
    fun `job 21 - the wallet app asks first, then opens the app`() {
        val vm = methods()
        // The MonCash app, offered with the player's MonCash account (no NatCash account: no NatCash app).
        val app = TopUpPaymentMethodUIItem(TopUpPaymentType.MonCashApp, MONCASH)
        // Only the one app entry is offered, since the player was given this single account.
        assertEquals(listOf(app), state.additionalPaymentMethods)
        vm.performAction(PaymentMethodsAction.OnAdditionalPaymentMethodSelected(app))
        awaitUntil { state.topUpInExternalAppDialog is StateEventWithContentTriggered }
        // Selecting an additional method does not open the app yet. It first raises the
        // external-app dialog for that payment type.
        assertEquals(TopUpPaymentType.MonCashApp, (state.topUpInExternalAppDialog as StateEventWithContentTriggered).content.paymentMethod)

        vm.performAction(PaymentMethodsAction.ProceedToExternalApp(TopUpPaymentType.MonCashApp))
        awaitUntil { requested() != null }
        assertEquals(TopUpRequest.MonCashApp, requested())
        // After the request to open the app, no payment method is left selected.
        assertNull(state.selectedPaymentMethod)
    }

    @Test
    fun `job 22 - HPay and TransferPam answer not supported yet`() {
        // Adds two more methods with the same account. Ids 78 and 79 differ from the 77 that
        // methods() adds.
        for ((id, method) in listOf(78L to "hpay", 79L to "transferpam")) {
            server.state.players.getValue(PHONE).paymentMethods +=
                mutableMapOf("id" to id, "accountNumber" to MONCASH, "order" to 0, "paymentMethod" to method)
        }
        val vm = methods()
        // Each listed with the player's account.
        val rows = state.paymentMethods.filter { it.paymentType == TopUpPaymentType.HPay || it.paymentType == TopUpPaymentType.TransferPam }
        // The filter keeps list order, so this also checks that HPay comes before TransferPam.
        assertEquals(listOf(TopUpPaymentType.HPay, TopUpPaymentType.TransferPam), rows.map { it.paymentType })
        for (row in rows) {
            vm.performAction(OnAmountChanged(row.paymentType, MONCASH, "100"))
            vm.performAction(SetSelectedPaymentMethod(row))
            awaitUntil { requested() != null }
            assertEquals(TopUpRequest.NotSupported, requested())
            // Consuming resets the event so the next row's request can be told apart from this
            // one. The wait below confirms the reset.
            vm.onTopUpRequestedConsumed()
            awaitUntil { requested() == null }
        }
    }

    @Test
    fun `job 22 - an HPay row, which has no form, answers not supported yet when selected`() {
        server.state.players.getValue(PHONE).paymentMethods +=
            mutableMapOf("id" to 78L, "accountNumber" to MONCASH, "order" to 0, "paymentMethod" to "hpay")
        val vm = methods()
        // single() fails if HPay is missing or listed twice. Unlike the test above, no amount is
        // typed, so the selection alone must produce NotSupported.
        vm.performAction(SetSelectedPaymentMethod(state.paymentMethods.single { it.paymentType == TopUpPaymentType.HPay }))
        awaitUntil { requested() != null }
        assertEquals(TopUpRequest.NotSupported, requested())
    }

    companion object {
        /**
         * The number of the account given to the player. It is expected back in the method items
         * and in the confirm dialog.
         */
        const val MONCASH = "50937000001"
    }
}
