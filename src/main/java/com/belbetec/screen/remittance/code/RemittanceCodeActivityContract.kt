/*
 * Launches RemittanceCodeActivity for an amount and a type, and maps the outcome to a two-value
 * response. Only RESULT_OK counts as Success. Any other code, including a cancel, becomes
 * Cancelled. The returned intent is ignored.
 */
package com.belbetec.screen.remittance.code

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.math.BigDecimal

class RemittanceCodeActivityContract : ActivityResultContract<RemittanceCodeActivityContract.Request, RemittanceCodeActivityContract.Response>() {

    data class Request(val amount: BigDecimal,
                       val type: String)

    enum class Response {
        Success, Cancelled,
    }

    override fun createIntent(context: Context, input: Request): Intent {
        return RemittanceCodeActivity.newIntent(context, input.amount, input.type)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Response {
        return when(resultCode) {
            Activity.RESULT_OK -> Response.Success
            else -> Response.Cancelled
        }
    }
}
