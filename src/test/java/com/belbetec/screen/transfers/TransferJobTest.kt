/*
 * Robolectric test of the points transfer view model, from input checks through to the balances on
 * the server. A second player is created on the server, then the signed-in player's form is filled
 * through onEvent. PIN confirmation sends the transfer, and each outcome is read once through the
 * result helper, which also consumes it.
 */
package com.belbetec.screen.transfers

import com.belbetec.business.validate.MoneyFieldValidator.ValidationState
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.screen.ScreensTestBase
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: transfer points to another player. */
@RunWith(RobolectricTestRunner::class)
class TransferJobTest : ScreensTestBase() {

    /**
     * Waits for a triggered transferResult, returns its content and consumes it, so the next call
     * waits for a new event.
     */
    private fun TransferViewModel.result(): TransferResult? {
        awaitUntil { viewState.value.transferResult is StateEventWithContentTriggered }
        return (viewState.value.transferResult as StateEventWithContentTriggered).content.also { onTransferResultConsumed() }
    }

    @Test
    fun `job 25 - points go to another player after the PIN, not to oneself nor beyond the balance`() {
        val friend = server.createPlayer("50932222222", "9999")
        signIn()
        val vm = koin<TransferViewModel>()
        // The balance must be loaded and above zero before amounts are checked against it.
        awaitUntil { vm.viewState.value.availableToTransfer.isNotEmpty() && vm.viewState.value.availableToTransfer != "0" }

        vm.onEvent(TransferAction.OnPhoneNumberChanged("32222222"))
        vm.onEvent(TransferAction.OnAmountChanged("5000"))
        // 5000 is more than the balance, so the amount fails validation and the form stays
        // invalid.
        assertEquals(ValidationState.NotEnoughMoney, vm.viewState.value.amountValidation)
        assertFalse(vm.viewState.value.isValid)

        // Oneself: the server refuses it.
        vm.onEvent(TransferAction.OnPhoneNumberChanged(PHONE.removePrefix("509")))
        vm.onEvent(TransferAction.OnAmountChanged("200"))
        assertTrue(vm.viewState.value.isValid)
        // pinConfirmed sends at once, without the OnTransferClicked step. The server's refusal
        // comes back as a result.
        vm.pinConfirmed()
        assertEquals(TransferResult.TransferToYourselfIsNotAllowed, vm.result())

        vm.onEvent(TransferAction.OnPhoneNumberChanged("32222222"))
        vm.onEvent(TransferAction.OnTransferClicked)
        // The screen asks for the PIN (PinConfirm2Dialog) before anything is sent.
        awaitUntil { vm.viewState.value.askPinCodeEvent is StateEventWithContentTriggered }
        // compareTo checks the value only, so 200 and 200.00 count as equal whatever their scale.
        assertEquals(0, (vm.viewState.value.askPinCodeEvent as StateEventWithContentTriggered).content.first.compareTo(BigDecimal(200)))
        // Nothing has been moved while the PIN prompt waits.
        assertEquals(0.0, friend.points, 0.0)

        vm.pinConfirmed()
        val success = vm.result() as TransferResult.Success
        assertEquals("50932222222", success.phoneNumber)
        assertEquals(200.0, friend.points, 0.0)
        // 200 points moved: the friend now holds 200 and the sender 300, so the sender started
        // with 500.
        assertEquals(300.0, server.state.players.getValue(PHONE).points, 0.0)
    }
}
