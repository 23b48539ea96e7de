/*
 * Lets a caller start WithdrawActivity through the Activity Result API and get a two-valued
 * outcome back.
 */
package com.belbetec.screen.withdrawal.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class RemittanceActivityContract :
    ActivityResultContract<RemittanceActivityContract.Request, RemittanceActivityContract.Response>() {

    enum class Response {
        Success, Cancelled
    }

    object Request

    override fun createIntent(context: Context, input: Request): Intent =
        WithdrawActivity.newIntent(context)

    /**
     * Only RESULT_OK counts as Success. Any other code, even a custom one, is treated as
     * Cancelled. The returned intent is never read.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Response =
        when (resultCode) {
            Activity.RESULT_OK -> Response.Success
            Activity.RESULT_CANCELED -> Response.Cancelled
            else -> Response.Cancelled
        }
}
