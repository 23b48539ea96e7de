package app.screen.papersale.pay

import android.widget.TextView
import app.OtherTestBase
import com.belbetec.playerapp.R
import com.belbetec.playerapp.base.api.model.app.TicketVerificationERRORS
import com.belbetec.standin.LotteryBet
import com.belbetec.standin.LotteryCheckout
import com.belbetec.standin.PaperReceipt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Paying a paper receipt (jobs.md section 6): the agent opens the receipt's code (as the QR
 * scanner hands it on), the server authorizes the payment, the agent confirms with the PIN and
 * the receipt is paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaperSalePayFragmentTest : OtherTestBase() {

    /** A receipt of a customer's Borlette bet on "12"; the draw is closed with [pick3] when given. */
    private fun receipt(pick3: String?): PaperReceipt {
        val state = server.state
        val customer = server.createPlayer("50933333333", "1111")
        val draw = state.lottery.liveDraws().first()
        val checkout = LotteryCheckout(
            state.nextId(), customer, draw, listOf(LotteryBet(state.nextId(), "BORLETTE", 10.0, listOf("12", null, null))),
            betTransactionId = state.nextId(),
        )
        synchronized(state.lottery) { state.lottery.checkouts += checkout }
        val receipt = PaperReceipt(state.nextId(), "PS%010d".format(checkout.id), checkout)
        synchronized(state.receipts) { state.receipts += receipt }
        if (pick3 != null) state.lottery.close(draw, pick3 = pick3, win4 = "0000")
        return receipt
    }

    private fun open(code: String): PaperSalePayActivity {
        signIn()
        return Robolectric.buildActivity(PaperSalePayActivity::class.java, PaperSalePayActivity.newIntent(context, code))
            .setup().get()
    }

    private fun PaperSalePayActivity.paymentState() =
        // Read as a person sees it: only while it is on screen with a size.
        findViewById<TextView>(com.belbetec.androidapp.R.id.textViewPaymentState).takeIf { it.isShown && it.width > 0 }?.text.toString()

    @Test
    fun winningReceiptIsAuthorizedThenPaidAfterThePin() {
        val receipt = receipt(pick3 = "512")
        val activity = open(receipt.number)
        awaitUntil { activity.paymentState() == activity.getString(R.string.payment_authorized) }

        tap(activity.findViewById(com.belbetec.androidapp.R.id.buttonContinue))
        typeOnPinPad(dialogView(activity, "pin_confirm_ticket"), PIN)

        awaitUntil { activity.paymentState() == activity.getString(R.string.paid) }
        assertEquals("PAID", receipt.status)
    }

    @Test
    fun aPaymentRefusedAfterThePinShowsWhy() {
        val receipt = receipt(pick3 = "512")
        val activity = open(receipt.number)
        awaitUntil { activity.paymentState() == activity.getString(R.string.payment_authorized) }
        // Meanwhile the receipt is paid out at another till.
        synchronized(server.state.receipts) { receipt.status = "PAID" }

        tap(activity.findViewById(com.belbetec.androidapp.R.id.buttonContinue))
        typeOnPinPad(dialogView(activity, "pin_confirm_ticket"), PIN)

        val status = activity.findViewById<TextView>(com.belbetec.androidapp.R.id.textViewStatus)
        awaitUntil { status.isShown && status.width > 0 && status.text == "error.betReceipt.paymentUnauthorized.receiptPaid" }
    }

    @Test
    fun receiptOfAnOpenDrawOrUnknownCodeIsNotAuthorized() {
        val open = receipt(pick3 = null)
        val activity = open(open.number)
        val status = activity.findViewById<TextView>(com.belbetec.androidapp.R.id.textViewStatus)
        awaitUntil { status.text == activity.getString(TicketVerificationERRORS.DRAW_NOT_CLOSED.title) }
        assertEquals("NEW", open.status)

        // The harmless mistake: a code that no receipt has.
        val unknown = Robolectric.buildActivity(PaperSalePayActivity::class.java, PaperSalePayActivity.newIntent(context, "PS0000000000"))
            .setup().get()
        val unknownStatus = unknown.findViewById<TextView>(com.belbetec.androidapp.R.id.textViewStatus)
        awaitUntil { unknownStatus.text == unknown.getString(TicketVerificationERRORS.RECEIPT_NOT_FOUND.title) }
    }
}
