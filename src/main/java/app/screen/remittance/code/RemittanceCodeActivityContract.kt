/*
 * Launches RemittanceCodeActivity with an amount and a type through the activity result API. It
 * turns the activity's result code into one of two outcomes, success or cancellation.
 */
package app.screen.remittance.code

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import java.math.BigDecimal

class RemittanceCodeActivityContract : ActivityResultContract<
        RemittanceCodeActivityContract.Request,
        RemittanceCodeActivityContract.Response>() {

    override fun createIntent(context: Context, input: Request): Intent {
        return RemittanceCodeActivity.newInstance(
            context,
            input.amount,
            input.type
        )
    }

    /**
     * Only RESULT_OK gives Success. Any other code, including a custom one, gives Cancelled, and
     * the returned intent is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Response {
        return when (resultCode) {
            Activity.RESULT_OK -> Response.Success
            Activity.RESULT_CANCELED -> Response.Cancelled
            else -> Response.Cancelled
        }
    }

    data class Request(val amount: BigDecimal, val type: String)

    enum class Response {
        Success,
        Cancelled
    }
}
