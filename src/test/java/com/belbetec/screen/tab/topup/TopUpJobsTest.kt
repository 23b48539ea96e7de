/*
 * Robolectric tests of three top-up parts: the web checkout view model, TopUpActivity opened
 * through its activity contract, and the invite prompt's view model. The view models come from
 * Koin after signIn. Their outcomes are checked in their own state, in the purchases recorded on
 * the server, or in the saved preferences.
 */
package com.belbetec.screen.tab.topup

import android.view.View
import android.widget.TextView
import com.belbetec.common.R
import com.belbetec.screen.PreferencesManager
import com.belbetec.screen.R as ScreenR
import com.belbetec.screen.ScreensTestBase
import com.belbetec.screen.tab.topup.invite.InviteRedirectViewModel
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType
import com.belbetec.screen.tab.topup.moncashweb.TopUpMonCashWebViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 20 (MonCash Web top-up), 22 (TopUpActivity) and 23 (the invite prompt after a top-up). */
@RunWith(RobolectricTestRunner::class)
class TopUpJobsTest : ScreensTestBase() {

    @Test
    fun `job 20 - an amount opens the stand-in's MonCash checkout page, no amount sends nothing`() {
        signIn()
        val vm = koin<TopUpMonCashWebViewModel>()
        // With no amount typed, startPayFlow leaves the state at Ready and records no purchase.
        vm.startPayFlow()
        assertEquals(TopUpMonCashWebViewModel.ViewState.Ready, vm.viewState.value)

        vm.onAmountChanged("250")
        vm.startPayFlow()
        awaitUntil { vm.viewState.value is TopUpMonCashWebViewModel.ViewState.ProceedToWebView }
        val page = (vm.viewState.value as TopUpMonCashWebViewModel.ViewState.ProceedToWebView).requestData
        assertTrue(page.toString(), page.toString().contains("/moncash/checkout/"))
        // single() also proves that only one purchase was recorded, by the second startPayFlow.
        // Its second component holds the amount, 250.
        assertEquals(250.0, server.state.purchases.values.single().second, 0.0)
    }

    @Test
    fun `job 22 - TopUpActivity opened through its contract shows the provider's form`() {
        val forms = setOf(TopUpPaymentType.MonCash, TopUpPaymentType.MonCashWeb, TopUpPaymentType.HPay, TopUpPaymentType.TransferPam)
        // Goes through every TopUpPaymentType entry, so a new type must either be added to forms
        // or show no buy button.
        for (provider in TopUpPaymentType.entries) {
            val intent = TopUpActivityContract().createIntent(context, TopUpActivityRequest(provider))
            val activity = Robolectric.buildActivity(TopUpActivity::class.java, intent).setup().get()
            val title = activity.findViewById<TextView>(R.id.textViewToolbarTitle)
            assertTrue(provider.name, title.isShown)
            assertEquals("Top up", title.text.toString())
            // The wallets' apps and NatCash have no form of their own here.
            assertEquals(provider.name, provider in forms, activity.findViewById<View>(ScreenR.id.buttonBuy)?.isShown == true)
        }
    }

    @Test
    fun `job 23 - the invite prompt names an operator and remembers do-not-show`() {
        signIn()
        val vm = koin<InviteRedirectViewModel>()
        // The flow may begin with null, so this takes the first non-null operator. withTimeout
        // throws if none arrives within 30 seconds.
        val operator = runBlocking { kotlinx.coroutines.withTimeout(30_000) { vm.operator.first { it != null } } }
        assertTrue(operator!!.name in listOf("Ti Boss", "Lucky Star", "Bon Chans"))

        vm.onDoNotShowChecked(true)
        // The flag is read back from the PreferencesManager that Koin provides, so the choice is
        // stored beyond the view model.
        assertTrue(koin<PreferencesManager>().doNotShowInviteAfterTopUp)
    }
}
