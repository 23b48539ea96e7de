/*
 * Launches WithdrawCodeActivity through the Activity Result API with an amount, a gateway and an
 * account number, and turns the activity's result code into a two-state response.
 */
package com.belbetec.screen.withdrawal.code

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.belbetec.auth.api.model.PaymentGateway

import java.math.BigDecimal

class WithdrawCodeActivityContract :
    ActivityResultContract<WithdrawCodeActivityContract.Request, WithdrawCodeActivityContract.Response>() {
    override fun createIntent(context: Context, input: Request): Intent {
        return WithdrawCodeActivity.newIntent(context, input.amount, input.type, input.accountNumber)
    }

    /**
     * The returned intent is ignored: only RESULT_OK maps to Success, and every other code,
     * including RESULT_CANCELED, reads as Cancelled.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Response {
        return when (resultCode) {
            Activity.RESULT_OK -> Response.Success
            else -> Response.Cancelled
        }
    }

    data class Request(
        val amount: BigDecimal,
        val type: PaymentGateway,
        val accountNumber: String
    )

    enum class Response {
        Success,
        Cancelled,
    }
}
